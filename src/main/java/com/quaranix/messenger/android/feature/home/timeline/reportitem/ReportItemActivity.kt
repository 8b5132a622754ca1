/*
 * Collects a typed reason for reporting either a user or a post, and closes once the report
 * finishes. An intent extra picks the mode. The mode sets the toolbar title and decides what the
 * save button calls: the view model's submitReport with its reportUserId, or reportPost with its
 * reportPostId. A text watcher gates the save button on input length. Two observers of the view
 * model's results set the activity result and finish the screen.
 */
package com.quaranix.messenger.android.feature.home.timeline.reportitem

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.quaranix.messenger.android.R
import databinding.ActivityReportItemBinding
import onboarding.BaseActivity
import app.report.ReportItemViewModel
import app.binding.viewBinding

internal class ReportItemActivity : BaseActivity(28) {
    val viewModel: ReportItemViewModel by viewModels()
    private val binding by viewBinding(ActivityReportItemBinding::inflate)
    /**
     * True reports a user and false reports a post; it stays false when the intent lacks the extra
     * or is null.
     */
    private var reportUserOrPost = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        binding.toolbar.setNavigationOnClickListener { finish() }
        setSupportActionBar(binding.toolbar)
        val intent = intent
        if (intent != null) {
            intent.getBooleanExtra("blockUserOrPost", false)
            // This is read before the title is set below, because both the title and the save
            // action branch on it.
            reportUserOrPost = intent.getBooleanExtra("reportUserOrPost", false)
        }
        supportActionBar?.title =
            if (reportUserOrPost) getString(R.string.type_to_report_user)
            else getString(R.string.type_to_report_post) + " Post"
        binding.apply {
            inputField.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // A null Editable counts as length 0, so the button layout stays hidden, just
                    // as it does for three typed characters.
                    override fun afterTextChanged(s: Editable?) {
                        // The button shows once the text has four characters.
                        btnLayout.visibility = if ((s?.length ?: 0) < 4) View.GONE else View.VISIBLE
                    }
                })
            binding.saveButton.setOnClickListener {
                // The button text is swapped for the loader before the call, and nothing here
                // swaps it back, because every Success or Error result finishes the screen.
                switchFormLoader.visibility = View.VISIBLE
                btnSaveText.visibility = View.GONE
                if (reportUserOrPost) viewModel.submitReport(viewModel.reportUserId, binding.inputField.text.toString())
                else viewModel.reportPost(viewModel.reportPostId, binding.inputField.text.toString())
            }
        }
        // Success maps to RESULT_OK and Error to RESULT_CANCELED, so the caller can tell whether
        // the report went through.
        viewModel.reportResult.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    return@observe
                }

                is Resource.Success -> setResult(RESULT_OK)
                is Resource.Error -> setResult(RESULT_CANCELED)
            }
            // Not reached for Loading, which returns above, so the screen closes only once a
            // result is set.
            finish()
        }

        // This handles its results the same way as reportResult, so either submit path ends the
        // screen with a result.
        viewModel.submitResult.observe(this) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    return@observe
                }

                is Resource.Success -> setResult(RESULT_OK)
                is Resource.Error -> setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    companion object {
        /** The screen's delegated properties (Kotlin's delegated-property table, which merged callbacks read): its view binding. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(ReportItemActivity::binding)
    }
}
