/*
 * Shows a bottom sheet of three options and hides some of them according to two complexity names
 * read from the arguments. A tap on any shown option goes to listener and then closes the sheet.
 * The current complexity hides its own option (LOW the first, MEDIUM the second, HIGH the third),
 * and the restriction hides the options below it, so current MEDIUM with restriction HIGH leaves
 * only the third.
 */
package app.lock.password

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.BottomSheetAppLockOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class PasswordComplexityDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    var listener: View.OnClickListener? = null

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val binding = BottomSheetAppLockOptionsBinding.inflate(
                LayoutInflater.from(
                    context
                ), null, false
            )
        // A missing bundle or key falls back to LOW, and upper-casing with Locale.ROOT lets
        // "medium" match MEDIUM whatever the device locale is. A name outside the enum makes
        // valueOf throw IllegalArgumentException.
        val string = arguments?.getString("key_password_complexity", "LOW")
            ?: "LOW"
        val passwordComplexity = PasswordComplexity.valueOf(
            string.uppercase(
                Locale.ROOT
            )
        )
        val restrictionComplexity =
            PasswordComplexity.valueOf(
                (arguments?.getString(
                    "key_restriction_password_complexity",
                    "LOW"
                ) ?: "LOW").uppercase(Locale.ROOT)
            )
        when ((passwordComplexity)) {
            PasswordComplexity.LOW -> {
                binding.firstText.visibility = View.GONE
            }

            PasswordComplexity.MEDIUM -> {
                binding.secondText.visibility = View.GONE
            }

            PasswordComplexity.HIGH -> {
                binding.thirdText.visibility = View.GONE
            }
        }
        when ((restrictionComplexity)) {
            PasswordComplexity.MEDIUM -> {
                binding.firstText.visibility = View.GONE
            }

            PasswordComplexity.HIGH -> {
                binding.firstText.visibility = View.GONE
                binding.secondText.visibility = View.GONE
            }

            PasswordComplexity.LOW -> Unit
        }
        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        binding.thirdText.setOnClickListener(this)
        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onClick(
        v: View?,
    ) {
        // With no listener set, a tap only dismisses the sheet.
        listener?.onClick(v)
        dismiss()
    }
}
