package app.lifecycle2

import androidx.lifecycle.MediatorLiveData
import app.search2.GlobalSearchTranslationsUIModel

/**
 * The global search screen's translated texts: one model, published again each time one of its
 * texts arrives (SearchFieldListener sets the field and publishes it).
 */
class SourceMediatorLiveData : MediatorLiveData<GlobalSearchTranslationsUIModel>()
