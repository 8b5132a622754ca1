package app.lifecycle2;

import androidx.lifecycle.MediatorLiveData;

import app.session2.ActionArgs;

public final class FormViewModel extends MediatorLiveData {
    public ActionArgs form;

    // Publishes the form once every field is either filled in or optional.
    public final void publishIfComplete() {
        // A field counts when non-empty or optional; e.g. empty first with firstOptional true
        // still passes.
        if ((form.first.length() > 0 || form.firstOptional) && (form.second.length() > 0 || form.secondOptional)
                && (form.third.length() > 0 || form.thirdOptional)
                && (form.fourth.length() > 0 || form.fourthOptional)) {
            // Nothing is published until all four fields pass.
            setValue(form);
        }
    }
}
