/*
 * Passes its request to the view model's comment repository when load is called.
 */
package app.wiki

import q4.C1_2

class WikiCommentsLoader(
    private val viewModel: WikiViewModel,
    private val request: C1_2
) {

    suspend fun load() {
        viewModel.commentableRepository.loadComments(request)
    }

}
