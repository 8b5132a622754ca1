package com.quaranix.messenger.android.feature.apps.documents

import android.os.Bundle

import onboarding.BaseActivity

import com.quaranix.messenger.android.R

import databinding.ActivityDocumentAppBinding

import app.documents.DocumentsAppFragment
import documents.FileDao

import navigation.openSubComments

import app.binding.viewBinding
import kotlin.reflect.KProperty

class DocumentsAppActivity :
    BaseActivity(27),
    FileDao {

    /**
     * Missing extras become empty strings, never null.
     */
    private val senderId by lazy { intent.getStringExtra("senderId").orEmpty() }
    private val rootFolderId by lazy { intent.getStringExtra("rootFolderId").orEmpty() }
    private val documentAppFolderName by lazy { intent.getStringExtra("documentAppFolderName").orEmpty() }

    private val binding by viewBinding(ActivityDocumentAppBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sub-comment screen is opened on top on first creation only, while the documents list
        // below is still built so back returns to it.
        if (savedInstanceState == null && intent.getBooleanExtra("openSubComment", false)) {
            val commentId = intent.getStringExtra("mainCommentId")
            navigator.openSubComments(commentId, openKeyboard = false, singleComment = true)

        }
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The first folder is neither put on the back stack nor animated, so back from it leaves
        // the activity. After recreation the restored folders stay and none is added.
        if (savedInstanceState == null) openDocumentsFragment(senderId, rootFolderId, documentAppFolderName, false, false)
    }


    fun openDocumentsFragment(
        senderId: String?,
        rootFolderId: String?,
        appName: String?,
        addToBackStack: Boolean,
        animate: Boolean
    ) {
        supportFragmentManager
            .beginTransaction()
            .apply {
                // Animations are set before add on this transaction, as they only apply to
                // operations added after them.
                if (animate)
                    setCustomAnimations(
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                    )
            }
            .add(R.id.list_layout, DocumentsAppFragment().apply {
                // The folder name is stored in the arguments so the toolbar title can be restored
                // from the top fragment after back navigation.
                arguments = Bundle().apply {
                    putString("rootFolderId", rootFolderId)
                    putString("senderId", senderId)
                    putString("documentAppFolderName", appName)
                }
            }, null).apply {
                if (addToBackStack) {
                    // The root folder id names the back stack entry, one entry per opened folder.
                    addToBackStack(rootFolderId)
                }
            }
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The last fragment in the manager's list is taken as the one now visible after the pop.
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        currentFragment?.let {
            binding.toolbar.title = it.arguments?.getString("documentAppFolderName")
        }
    }


    companion object {
        /** The activity's delegated properties, as its intent-extra readers (DocumentsIntentExtra) name them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(DocumentsAppActivity::binding)
    }
}
