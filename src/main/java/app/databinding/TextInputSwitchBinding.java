/*
 * Abstract data binding for layout view_contact_details_field that exposes a TextInputEditText, a
 * SwitchCompat, a TextInputLayout and a divider view. TextInputFormBinding is the concrete
 * subclass and decides which view fills each field. inflate and bind go through the data-binding
 * library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.messenger.android.R;

public abstract class TextInputSwitchBinding extends ViewDataBinding {
	public final TextInputEditText inputEdit;

	public final SwitchCompat switchView;

	public final TextInputLayout inputLayout;

	public final View dividerView;

	public TextInputSwitchBinding(DataBindingComponent _bindingComponent, View _root,
			TextInputEditText inputEdit, SwitchCompat switchView, TextInputLayout inputLayout,
			View dividerView) {
		// 0 local observed fields: nothing in this layout is watched.
		super(_bindingComponent, _root, 0);
		this.inputEdit = inputEdit;
		this.switchView = switchView;
		this.inputLayout = inputLayout;
		this.dividerView = dividerView;
	}

	public static TextInputSwitchBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates with no binding component and casts the result to this abstract type.
		return (TextInputSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_contact_details_field, root, attachToRoot, null);
	}

	public static TextInputSwitchBinding bind(View view) {
		// Binds an existing tree of this layout instead of inflating a new one.
		return (TextInputSwitchBinding)ViewDataBinding.bind(null, view, R.layout.view_contact_details_field);
	}
}
