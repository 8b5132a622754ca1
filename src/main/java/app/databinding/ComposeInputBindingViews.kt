package app.databinding

/** The group channel details screen's views under the names that its activity and text watcher read. */
val ComposeInputBinding.recyclerView get() = list
val ComposeInputBinding.channelGroupDetailsActivityTextInput get() = inputEdit
val ComposeInputBinding.channelGroupDetailsActivityTextInputLayout get() = inputLayout
val ComposeInputBinding.channelGroupDetailsActivityMembersTitle get() = titleText
val ComposeInputBinding.saveButton get() = fab
