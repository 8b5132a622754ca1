/*
 * Shows a list of languages and keeps it ordered around the current choice. The view model loads
 * the languages and posts them through one LiveData, which the adapter receives as a new list. A
 * second LiveData carries the selected language, and the adapter re-sorts around it. Both
 * observers are bound to the activity's lifecycle, so they get values only while it is started.
 */
package com.quaranix.messenger.android.feature.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import onboarding.BaseActivity
import app.databinding.ActivityLanguageBinding
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import javax.inject.Inject
import app.chat.AppPreferences
import settings.LanguageView
import app.settings.language.LanguageAdapter as LanguagesAdapter
import app.settings.language.LanguageViewModel
import app.binding.viewBinding

class LanguageActivity : BaseActivity(11), LanguageView {

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    val viewModel: LanguageViewModel by viewModels()

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * The adapter is built with this activity, which is also the LanguageView.
     */
    val languageAdapter by lazy { LanguagesAdapter(this) }

    private val binding: ActivityLanguageBinding by viewBinding(ActivityLanguageBinding::bind)

    private val toolbarBinding: ViewDetailScreenToolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.selectedLanguageLiveData.observe(this) {
            languageAdapter.sortWithSelection(it)
        }

        toolbarBinding.backButton.setOnClickListener {
            finish()
        }
        // Loading starts before the list observer is registered. That is fine because LiveData
        // keeps its latest value and hands it to the observer once the activity starts.
        viewModel.loadLanguages()

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = languageAdapter

        viewModel.languagesLiveData.observe(this) {
            languageAdapter.submitList(it)
        }
    }
}
