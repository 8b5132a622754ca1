package app.contactdetails;

public interface OnPhoneClickListener {

    /**
     * Called with the phone number that was clicked.
     */
    void onPhoneClick(String phone);
}
