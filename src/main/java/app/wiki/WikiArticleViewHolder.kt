package app.wiki

import app.databinding.LiveTextBinding
import v4.k0_2

/**
 * The holder keeps the adapter, the binding and the click handler so that binding code can reach
 * them through it.
 */
class WikiArticleViewHolder(
    val adapter: WikiArticleAdapter,
    val binding: LiveTextBinding,
    val onClickWiki: WikiClickHandler
) : k0_2(binding.i)
