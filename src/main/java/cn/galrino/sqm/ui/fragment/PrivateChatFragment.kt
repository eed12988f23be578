/*
 * Shows a one-to-one chat screen. The chat id comes from the fragment arguments, and ChatVM loads
 * and sends messages for that chat. ChatVM reports back through onMsgLoaded, onMsgSend and
 * onMsgReceive, which feed a reversed MsgListAdapter. Picked gallery images are turned into a file
 * path, uploaded with UploadModel, and the returned URL goes to ChatVM. The bottom bar clBottom is
 * lifted by a bottom margin equal to the keyboard's portrait height, and the emoji or file panel
 * clPanel fills that gap. KeyboardHeightProvider callbacks, togglePanel and the shared forceSolid
 * flag decide when the bar goes up or down.
 */
package cn.galrino.sqm.ui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import cn.galrino.base.util.ClipboardUtil
import cn.galrino.base.util.InputMethodUtils
import cn.galrino.sqm.PicBrowseActivity
import cn.galrino.sqm.R
import cn.galrino.sqm.databinding.FragmentTestBinding
import cn.galrino.sqm.entity.chat.MyPhotoViewHolder
import cn.galrino.sqm.entity.chat.MyTxtViewHolder
import cn.galrino.sqm.model.HttpResponseListener
import cn.galrino.sqm.model.UploadModel
import cn.galrino.sqm.model.UserManager
import cn.galrino.sqm.model.bean.ImageDetail
import cn.galrino.sqm.model.bean.im.ImUser
import cn.galrino.sqm.ui.widget.panel.PanelManager
import cn.galrino.sqm.utils.keyborad.KeyboardHeightObserver
import cn.galrino.sqm.utils.keyborad.KeyboardHeightProvider
import cn.galrino.sqm.viewmodel.ChatVM
import cn.jiguang.imui.commons.ImageLoader
import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.messages.MsgListAdapter

class PrivateChatFragment : BaseFragmentV4(), View.OnClickListener, ChatVM.CallBack, KeyboardHeightObserver, PanelManager.CallBack {

    companion object {
        @JvmStatic
        fun newInstance(chatId: String): PrivateChatFragment {
            return PrivateChatFragment().apply {
                arguments = Bundle().apply {
                    putString("chatId", chatId)
                }
            }
        }


    }

    /**
     * Created and started in initView, observed only between onResume and onPause, and closed in
     * onDestroy.
     */
    private lateinit var mKeyboardHeightProvider: KeyboardHeightProvider
    private lateinit var mChatId: String
    private lateinit var mBinding: FragmentTestBinding
    private lateinit var mChatVM: ChatVM
    private lateinit var mPanelManager: PanelManager
    private lateinit var mUploadModel: UploadModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built without arguments; a bundle lacking "chatId" yields an
        // empty string.
        mChatId = arguments!!.getString("chatId", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        moveToBottom()
    }

    /**
     * Order matters here: mAdapter must exist before the ChatVM is set up and asked for messages,
     * because ChatVM's callbacks write into the adapter.
     */
    override fun initView() {
        mKeyboardHeightProvider = KeyboardHeightProvider(activity)
        mKeyboardHeightProvider.start()

        mBinding.toolbar.builder()
            .title("")
            .txtColor(Color.BLACK)
            .bgColor(activity!!.resources.getColor(R.color.common_background))
            .leftIcon(R.mipmap.ic_back_dark) { goRootActivity() }
            .rightIcon(R.mipmap.ic_more) { }
            .commit()
        // Maps sent and received text and photo messages to the custom holders and their layouts.
        val holdersConfig = MsgListAdapter.HoldersConfig()
        holdersConfig.setSenderTxtMsg(MyTxtViewHolder::class.java, R.layout.item_msg_txt_send)
        holdersConfig.setReceiverTxtMsg(MyTxtViewHolder::class.java, R.layout.item_msg_txt_receive)
        holdersConfig.setReceivePhotoMsg(MyPhotoViewHolder::class.java, R.layout.item_msg_img_receive)
        holdersConfig.setSendPhotoMsg(MyPhotoViewHolder::class.java, R.layout.item_msg_img_send)
        // The current IM user's id, handed to the adapter as its self id.
        val selfId = UserManager.getInstance().userInfoIM.id
        val imageLoader = object : ImageLoader {
            override fun loadVideo(imageCover: ImageView, uri: String) {
            }

            override fun loadAvatarImage(avatarImageView: ImageView, url: String) {
            }

            override fun loadImage(imageView: ImageView, url: String) {
            }
        }
        mAdapter = MsgListAdapter<IMessage>(selfId, holdersConfig, imageLoader)
        mBinding.msgList.setAdapter(mAdapter)

        // One listener: an image opens the picture browser, any other message copies its text.
        mAdapter.setOnMsgClickListener { message ->
            if (message.type == IMessage.MessageType.SEND_IMAGE.ordinal || message.type == IMessage.MessageType.RECEIVE_IMAGE.ordinal) {
                // The browser gets a one-element list holding just this message's media path,
                // under the "data" extra.
                val list = arrayListOf(message.mediaFilePath)
                startActivity(Intent(activity, PicBrowseActivity::class.java).apply {
                    putStringArrayListExtra("data", list)
                })
            } else {
                ClipboardUtil.copy(message.text, activity)
                showToast("复制成功")
            }
        }
        // A long press copies the message text whatever the message type is.
        mAdapter.setMsgLongClickListener(object : MsgListAdapter.OnMsgLongClickListener<IMessage> {
            override fun onMessageLongClick(view: View?, message: IMessage) {
                ClipboardUtil.copy(message.text, activity)
                showToast("复制成功")
            }
        })

        // Collapses the panel on a touch only while the keyboard is hidden; keyboard changes are
        // left to onKeyboardHeightChanged. Returning false keeps list scrolling working.
        mBinding.msgList.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && !mKeyboardHeightProvider.isKeyboardShow) {
                hidePanel()
            }
            return@setOnTouchListener false
        }

        mBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Swaps the send button and the picture button. Typing "a" shows send and hides
                // picture; deleting back to empty reverses it. Whitespace-only text still shows
                // send.
                if (!TextUtils.isEmpty(s)) {
                    showSendBtn()
                } else {
                    hideSendBtn()
                }
            }

        })
        mBinding.btnSend.setOnClickListener(this)
        mBinding.ivPicture.setOnClickListener(this)
        mBinding.ivEmoji.setOnClickListener(this)
        mBinding.etInput.setOnClickListener(this)
        // Gaining focus scrolls to the newest message; later taps while already focused are
        // handled in onClick.
        mBinding.etInput.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    moveToBottom()
                }
            }
        }
        // The manager draws into clPanel and calls back onEmojiClick; its picture entry starts the
        // gallery pick.
        mPanelManager = PanelManager(mBinding.clPanel, this)
        mPanelManager.setUp()
        mPanelManager.setOnPictureClick { goPicSelector() }
        mUploadModel = UploadModel()


        mChatVM = ChatVM(mChatId, this)
        mChatVM.setUp()
        mBinding.chatVM = mChatVM

        // Results arrive in onMsgLoaded and are appended to the end of the list.
        mChatVM.loadMessageList(0)

    }

    private fun hideSendBtn() {
        mBinding.btnSend.visibility = View.GONE
        mBinding.ivPicture.visibility = View.VISIBLE
    }

    private fun showSendBtn() {
        mBinding.btnSend.visibility = View.VISIBLE
        mBinding.ivPicture.visibility = View.GONE
    }


    /**
     * Assigned in initView before anything reads it.
     */
    lateinit var mAdapter: MsgListAdapter<IMessage>
    override fun onClick(v: View?) {
        if (v == mBinding.btnSend) {
            val content = mBinding.etInput.text.toString()
            // Input that is blank after trimming is ignored, but the untrimmed text is sent. The
            // field is cleared later in onMsgSend, not here.
            if (TextUtils.isEmpty(content.trim())) {
                return
            }
            mChatVM.sendTxtMessage(content)
        } else if (v == mBinding.etInput) {
            if (mBinding.etInput.hasFocus()) {
                moveToBottom()
            }
        } else if (v == mBinding.ivPicture) {
            // "file" and "emoji" are the type keys handed to PanelManager.show.
            togglePanel("file")
        } else if (v == mBinding.ivEmoji) {
            togglePanel("emoji")
        }
    }

    private fun goPicSelector() {
        // When checkPermission returns false, nothing is launched here, and permissionGranted
        // starts the same pick later.
        if (checkPermission(BaseFragmentV4.STORAGE_PERMISSION)) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, BaseFragmentV4.REQUEST_CODE_GALLERY)
        }
    }

    /**
     * Restarts the pick after the STORAGE_PERMISSION request succeeds. It uses the same request
     * code REQUEST_CODE_GALLERY that onActivityResult expects.
     */
    override fun permissionGranted(permissionCode: Int) {
        if (permissionCode == BaseFragmentV4.STORAGE_PERMISSION) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, BaseFragmentV4.REQUEST_CODE_GALLERY)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful gallery result is handled. A missing URI or a null cursor ends the
        // method silently, with nothing uploaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BaseFragmentV4.REQUEST_CODE_GALLERY) {
                var path: String? = null
                val uri = data?.data ?: return
                if (TextUtils.isEmpty(uri.authority)) { //没有 authority 的 Uri（如 file://）直接取路径
                    path = uri.path
                } else {
                    // Asks the content provider for the DATA column. If the row or the column is
                    // missing, path stays null and nothing is uploaded.
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = activity!!.contentResolver.query(uri, proj, null, null, null) ?: return
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (columnIndex >= 0) {
                            path = cursor.getString(columnIndex)
                        }
                    }
                    cursor.close()
                }

                if (path != null) {
                    // The upload key is the last path segment, so "/sdcard/DCIM/a.jpg" gives the
                    // key "a.jpg".
                    val segments = path.split("/")
                    uploadPic(path, segments[segments.size - 1])
                }
            }
        }
    }

    private fun uploadPic(path: String, key: String) {
        // On success only the image URL is passed to ChatVM; on failure the user gets a toast.
        mUploadModel.uploadPic(path, key, null, object : HttpResponseListener<ImageDetail> {
            override fun onFailure(tag: Any) {
                showToast("图片上传失败")
            }

            override fun onSuccess(imageDetail: ImageDetail) {
                val url = imageDetail.url
                mChatVM.sendPicMessage(url)
            }
        })
    }

    private fun moveToBottom() {
        // The 100 ms delay lets pending layout and adapter changes land first. Position 0 is where
        // addToStart puts new messages, so this shows the newest one.
        mBinding.root.postDelayed({
            mAdapter.layoutManager.scrollToPosition(0)
        }, 100)
    }

    override fun onMsgSend(message: IMessage) {
        mAdapter.addToStart(message, true)
        // Clearing the text fires onTextChanged with empty text, which hides the send button
        // again.
        mBinding.etInput.setText(null)
    }

    override fun onMsgReceive(message: IMessage) {
        mAdapter.addToStart(message, true)
    }

    override fun onMsgLoaded(list: List<IMessage>) {
        // Older history goes at the end, the opposite end from new messages.
        mAdapter.addToEnd(list)
    }

    override fun onUserInfoLoaded(userInfo: ImUser) {
        val id = userInfo.id
        // Only the chat partner's info, whose id equals mChatId, sets the title; info for any
        // other id is ignored.
        if (TextUtils.equals(id, mChatId)) {
            mBinding.toolbar.setTitle(userInfo.name)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mChatVM.onDestroy()
        // Releases the resources taken in initView.
        mKeyboardHeightProvider.close()
    }

    override fun onResume() {
        super.onResume()
        // The observer is attached only while resumed, so keyboard callbacks never reach a paused
        // fragment.
        mKeyboardHeightProvider.setKeyboardHeightObserver(this)

    }

    override fun onPause() {
        super.onPause()
        mKeyboardHeightProvider.setKeyboardHeightObserver(null)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        Log.d("TestFragment", "onKeyboardHeightChanged in pixels: $height")
        // A shown keyboard raises the bar without resizing the panel; a closed keyboard lowers it
        // unless forceSolid swallows that call.
        if (height > 0) {
            raise(false)
        } else {
            low()
        }
    }

    private fun hidePanel() {
        low()
    }

    /**
     * With the keyboard up, forceSolid is set so the low() caused by the closing keyboard is
     * skipped. The panel then takes the keyboard's height while the margin stays raised. With the
     * keyboard down, a raised bar is lowered, so tapping either icon closes the panel rather than
     * switching its type. A lowered bar rises with the panel growing alongside it.
     */
    private fun togglePanel(type: String) {
        if (mKeyboardHeightProvider.isKeyboardShow) {
            forceSolid = true
            InputMethodUtils.hideSoftKeyboard(activity)
            val layoutParams = mBinding.clPanel.layoutParams
            layoutParams.height = mKeyboardHeightProvider.keyboardPortraitHeight
            mBinding.clPanel.requestLayout()
            updatePanel(type)
        } else {
            val layoutParams = mBinding.clBottom.layoutParams as ViewGroup.MarginLayoutParams
            if (layoutParams.bottomMargin > 0) {
                low()
            } else {
                raise(true)
                updatePanel(type)
            }
        }
    }

    private fun updatePanel(type: String?) {
        // A null type is how low() clears the panel content.
        mPanelManager.show(type)
    }

    // 键盘切换到面板时，跳过一次键盘收起引起的 low()
    private var forceSolid = false
    /**
     * Does nothing when the bar is already raised. Animates the margin from 0 to the keyboard
     * height over 100 ms; for example, at 800 px the margin steps from 0 to 800. When together is
     * true, the panel height follows the same values. The last frame scrolls to the newest
     * message, except when the height is 0.
     */
    private fun raise(together: Boolean) {
        val layoutParams = mBinding.clBottom.layoutParams as ViewGroup.MarginLayoutParams
        if (layoutParams.bottomMargin > 0) return
        val keyboardPortraitHeight = mKeyboardHeightProvider.keyboardPortraitHeight
        val animator = ValueAnimator.ofInt(layoutParams.bottomMargin, keyboardPortraitHeight)
        animator.duration = 100
        animator.addUpdateListener {
            val intValue = it.animatedValue as Int
            val layoutParams = mBinding.clBottom.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = intValue
            if (together) {
                val layoutParams = mBinding.clPanel.layoutParams
                layoutParams.height = intValue
                mBinding.clBottom.requestLayout()

            }
            mBinding.clBottom.requestLayout()
            if (intValue == keyboardPortraitHeight && keyboardPortraitHeight > 0) {
                moveToBottom()
            }
        }
        animator.start()
    }

    /**
     * Does nothing when the margin is already 0, and one call is consumed by forceSolid when it is
     * set. Otherwise it clears the panel content first, then shrinks the margin and the panel
     * height to 0 in step.
     */
    private fun low() {
        val layoutParams = mBinding.clBottom.layoutParams as ViewGroup.MarginLayoutParams
        if (layoutParams.bottomMargin == 0) return
        if (forceSolid) {
            forceSolid = false
            return
        }
        updatePanel(null)
        val animator = ValueAnimator.ofInt(layoutParams.bottomMargin, 0)
        animator.duration = 100
        animator.addUpdateListener {
            val intValue = it.animatedValue as Int
            val layoutParams = mBinding.clBottom.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = intValue
            mBinding.clBottom.requestLayout()
            val layoutParamsPanel = mBinding.clPanel.layoutParams
            layoutParamsPanel.height = intValue
            mBinding.clPanel.requestLayout()
        }
        animator.start()
    }

    override fun onEmojiClick(item: String) {
        // The emoji goes at the end of the text, not at the cursor. This fires the text watcher,
        // which shows the send button.
        mBinding.etInput.text.append(item)
    }
}
