/*
 * Adds an emoji panel and an entry panel to a given root view and switches which one is visible.
 * setUp must run first, because it creates both lateinit views, adds them hidden and wires emoji
 * taps to the callback. Before that, show and setOnPictureClick throw.
 */
package cn.galrino.sqm.ui.widget.panel

import android.view.ViewGroup
import androidx.core.view.isVisible

class PanelManager(
    private val rootView: ViewGroup,
    private val mCallBack: CallBack
) {
    private lateinit var mEmojiView: EmojiView
    private lateinit var mEntryView: EntryView

    fun setUp() {
        mEmojiView = EmojiView(rootView.context)
        // The position argument is dropped, so only the emoji string reaches the callback.
        mEmojiView.setItemListener { item, position -> mCallBack.onEmojiClick(item) }
        mEntryView = EntryView(rootView.context)

        rootView.addView(mEmojiView)
        rootView.addView(mEntryView)

        mEmojiView.isVisible = false
        mEntryView.isVisible = false


    }

    fun show(type: String?) {
        // Both panels are hidden first, so at most one ends up visible. A null type, or any type
        // other than "file" or "emoji", leaves both hidden.
        mEmojiView.isVisible = false
        mEntryView.isVisible = false
        if(type == "file"){
            showFile()
        }else if(type == "emoji"){
            showEmoji()
        }else{
            mEmojiView.isVisible = false
            mEntryView.isVisible = false
        }
    }

    private fun showEmoji() {
        mEmojiView.isVisible = true
    }

    private fun showFile() {
        mEmojiView.isVisible = false
        mEntryView.isVisible = true
    }

    /** The "file" panel's picture entry. */
    fun setOnPictureClick(listener: () -> Unit) {
        mEntryView.setOnPictureClickListener { listener() }
    }

    interface CallBack{
        fun onEmojiClick(item:String)
    }


}
