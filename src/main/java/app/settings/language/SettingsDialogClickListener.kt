/*
 * Handles a dialog item choice. With action 0 it stores the chosen index as the frequency
 * preference, shows that option's string in the row's label and closes the dialog; other actions
 * do nothing and leave the dialog open.
 */
package app.settings.language

import android.content.DialogInterface
import base.BaseActivity
import app.lorlavio.ui.LorlaVioOptions
import app.databinding.ThreeLabelBinding
import com.quaranix.messenger.android.feature.settings.SettingsActivity

class SettingsDialogClickListener(
        private val owner: BaseActivity,
        private val data: Any,
        private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                // Action 0 requires a SettingsActivity owner and a ThreeLabelBinding as data;
                // anything else throws ClassCastException.
                val settingsActivity = owner as SettingsActivity
                val lorlaVioViewHolder = data as ThreeLabelBinding
                // The index of the chosen item is stored, so it must match the order of
                // LorlaVioOptions.values.
                settingsActivity.sharedPrefsStorage.getLorlaVioFrequency().set(which)
                val frequency = LorlaVioOptions.values[which]
                lorlaVioViewHolder.labelText.text = settingsActivity.getString(frequency)
                di.dismiss()
            }
        }
    }
}
