/*
 * Binds file rows from a mixed item list into one shared row layout: stored file details get a
 * name, modified date and type icon, while widget file entries get a name and icon only. Either
 * row opens the file's details on tap through the navigator.
 */
package app.files

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentTypeResolver
import app.databinding.AdapterBookmarkWidgetItemViewBinding
import app.deeplink.ActivityNavigator
import app.fileDetails.viewmodel.FileInfo
import app.icons.Coroutines
import app.lifecycle2.DimensionUtils
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * The file rows of the downloads widget (kind 0: the files the widget names) and of the latest
 * files widget (kind 1: stored file details); a tap opens the file's details.
 */
class LatestFilesAdapter(private val navigator: ActivityNavigator, private val kind: Int) :
    RecyclerView.Adapter<LatestFilesAdapter.RowHolder>() {

    /**
     * Holds both item types; callers fill it and must notify the adapter, and an item of any other
     * type binds nothing, so the recycled row keeps its old content.
     */
    val items = ArrayList<Any?>()

    class RowHolder(val binding: AdapterBookmarkWidgetItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(AdapterBookmarkWidgetItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val binding = holder.binding
        when (val item = items[position]) {
            is FileDetails -> {
                // The display name wins over the stored name, and the chosen name also picks the
                // type icon by its extension.
                val name = item.displayName ?: item.name
                binding.title.text = name.orEmpty()
                binding.subtitle.text = DimensionUtils.formatDate(item.modified)
                binding.avatar.setImageResource(
                    Coroutines.iconResource(AttachmentTypeResolver.fromExtension(name), item.folder == true)
                )
                binding.root.setOnClickListener {
                    navigator.openFileDetails(FileInfo(0, item.id, item.parentId, item.senderId))
                }
            }
            is WidgetAppResponse -> {
                val name = item.title ?: item.name
                binding.title.text = name.orEmpty()
                // Cleared because rows are recycled and a file-details row may have set a date
                // here.
                binding.subtitle.text = ""
                binding.avatar.setImageResource(Coroutines.iconResource(AttachmentTypeResolver.fromExtension(name), false))
                binding.root.setOnClickListener {
                    navigator.openFileDetails(FileInfo(0, item.id, null, item.senderId))
                }
            }
        }
    }
}
