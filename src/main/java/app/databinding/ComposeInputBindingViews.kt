package app.databinding

/** The group channel details screen's views under the names that its activity and text watcher read. */
val ComposeInputBinding.recyclerView get() = list
val ComposeInputBinding.channelGroupDetailsActivityTextInput get() = inputEdit
val ComposeInputBinding.channelGroupDetailsActivityTextInputLayout get() = inputLayout
val ComposeInputBinding.channelGroupDetailsActivityMembersTitle get() = titleText
val ComposeInputBinding.saveButton get() = fab
/** The group details' two leave buttons: the one that leaves without saving and the one that saves first. */
val ComposeInputBinding.composeSendWrapper get() = subtitleText
val ComposeInputBinding.composeSend get() = fab
