package timeline

import model.response.KudosCategory

/** A details screen that shows praise: it looks up a praise category by its id and hands it (or null) back. */
interface TimelineDetailAdapterHost {
    fun requestCategory(categoryId: String, onResult: (KudosCategory?) -> Unit)
}
