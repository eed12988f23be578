/*
 * Hosts a single PrivateChatFragment for the chat id passed in the launching intent, and hides the
 * soft keyboard when a touch begins away from a focused text field. onCreate sets the status bar
 * colour and light icons, then sets the layout before calling init, because init replaces the
 * fragment into R.id.container, which must already exist. dispatchTouchEvent checks the keyboard
 * only on ACTION_DOWN and then lets each event continue through normal dispatch.
 */
package cn.galrino.sqm

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import cn.galrino.base.util.InputMethodUtils
import cn.galrino.sqm.ui.fragment.PrivateChatFragment

class PrivateChatActivity:BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableCodeCheck()
        setStatusBarColor(resources.getColor(R.color.common_background))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_private_chat)
        init()
    }

    /**
     * The "chatId" extra is read as is; if it is absent, null is passed on to newInstance.
     */
    override fun init() {
        val chatId = intent.getStringExtra("chatId")
        val privateChat = PrivateChatFragment.newInstance(chatId)
        val fm = supportFragmentManager
        fm.beginTransaction()
            .replace(R.id.container, privateChat)
            .commit()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(currentFocus, ev)) {
                InputMethodUtils.hideSoftKeyboard(this)
            }
            return super.dispatchTouchEvent(ev)
        }

        // For events other than ACTION_DOWN, the window's views get the event first, and the
        // activity's onTouchEvent runs only when none of them consumes it.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else {
            onTouchEvent(ev)
        }
    }

    /**
     * Returns false when nothing is focused or the focus is not an EditText. Otherwise it returns
     * true when the touch's y lies outside the field's top-to-bottom range in window coordinates,
     * or x is not positive. Example: a field at top 400 with height 100 gives the range 400–500,
     * so y=450 keeps the keyboard and y=600 hides it.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > 0
                    && event.y > top && event.y < bottom)
        }
        return false
    }

}
