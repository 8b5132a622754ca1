package app.contactdetails;

public interface OnPhoneClickListener {

    /**
     * Called back with one string result.
     */
    void onResult(String s);
}
