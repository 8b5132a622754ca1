package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract binding for a form row with an edit field, a switch, its layout and a divider.
 */
public abstract class TextInputSwitchBinding extends F2.i_2 {
	public final TextInputEditText inputEdit;

	public final SwitchCompat switchView;

	public final TextInputLayout inputLayout;

	public final View dividerView;

	public TextInputSwitchBinding(F2.c_2 _bindingComponent, View _root,
			TextInputEditText inputEdit, SwitchCompat switchView, TextInputLayout inputLayout,
			View dividerView) {
		// Zero observed children, so no local field IDs reach change handling.
		super(0, _root, _bindingComponent);
		this.inputEdit = inputEdit;
		this.switchView = switchView;
		this.inputLayout = inputLayout;
		this.dividerView = dividerView;
	}

	public static TextInputSwitchBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// Inflation goes through the shared helper and is cast to this type; the layout resource
		// must map here.
		return (TextInputSwitchBinding)F2.i_2.L(inflater, 2131558758, root, attachToRoot, null);
	}

	public static TextInputSwitchBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (TextInputSwitchBinding)F2.i_2.G(2131558758, view, null);
	}
}
