/*
 * Hosts the replies screen. The activity hands its launch extras to the fragment at
 * R.id.subCommentsFragment, takes its window title from a translated string it keeps observing,
 * and wires the toolbar back button to onBackPressed.
 */
package com.quaranix.messenger.android.feature.comments

import android.os.Bundle
import com.quaranix.messenger.android.R
import onboarding.BaseActivity
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import analytics.TranslationRepository
import app.binding.viewBinding

@AndroidEntryPoint
class SubCommentActivity : BaseActivity(3) {

    @Inject
    lateinit var translationRepository: TranslationRepository

    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The replies screen reads the comment and its flags from the extras as its arguments.
        supportFragmentManager.findFragmentById(R.id.subCommentsFragment)?.arguments = intent.extras

        // The title comes from the repository instead of getString, and it is replaced each time
        // the observed string emits while the activity is alive.
        translationRepository.observeString(2131952568)
            .observe(this) {
                title = it
            }

        toolbarBinding.backButton.setOnClickListener { onBackPressed() }
    }
}
