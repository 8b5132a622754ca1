/*
 * Shows the feedback culture cards in a RecyclerView whose adapter, layout manager and item
 * decoration come lazily from FeedbackCultureCardsFactory and are attached in onCreate; tapping a
 * card opens its cached image.
 */
package com.quaranix.messenger.android.feature.lorlavio

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import onboarding.BaseActivity
import app.onboarding.OnBoardingClickListener
import app.di.ViewModelFactory as ReceiverModule
import app.lorlavio.ui.BindingFunction.Companion.BIND as FeedbackCultureCardsBindingFunction
import app.lorlavio.ui.FeedbackCultureCardsFactory
import reminder.FeedbackCultureCardsView
import app.binding.viewBinding
import app.lorlavio.ui.FeedbackCard
import java.io.File

class FeedbackCultureCardsActivity : BaseActivity(17), FeedbackCultureCardsView {
  lateinit var viewModelFactory: ReceiverModule
  private val binding by viewBinding(this, FeedbackCultureCardsBindingFunction)
  private val adapter: RecyclerView.Adapter<*> by lazy(FeedbackCultureCardsFactory(this, 0))
  private val layoutManager: RecyclerView.LayoutManager by lazy(FeedbackCultureCardsFactory(this, 1))
  private val itemDecoration: RecyclerView.ItemDecoration by lazy(FeedbackCultureCardsFactory(this, 2))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inside with, adapter and layoutManager mean the RecyclerView's own properties, so the
    // activity's lazy fields need the qualified this. The lazy values are first built here, after
    // super.onCreate.
    with(binding.recyclerView) {
      adapter = this@FeedbackCultureCardsActivity.adapter
      layoutManager = this@FeedbackCultureCardsActivity.layoutManager
      addItemDecoration(itemDecoration)
    }

    binding.emptyLabel.setOnClickListener(OnBoardingClickListener(this, 18))
  }

  /** A tapped card's image (stored by LorlaVioWorker in the cache directory) opens full screen. */
  override fun onClick(card: FeedbackCard) = router.openPhotoDetailFromFile(File(cacheDir, card.imageFileName))
}
