package listupdate

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/** Posts list changes to [adapter] as item range notifications ([kind] names the caller's list). */
class AdapterUpdateCallback(adapter: RecyclerView.Adapter<*>, val kind: Int) :
    ListUpdateCallback by AdapterListUpdateCallback(adapter)
