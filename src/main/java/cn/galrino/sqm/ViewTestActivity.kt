/*
 * Test screen with two buttons. Start asks containerImg to show "bigpic4.jpg" through setImageUri,
 * and stop calls stop on the anim field.
 */
package cn.galrino.sqm

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import cn.galrino.sqm.databinding.ActivityViewTestBinding

class ViewTestActivity:AppCompatActivity(){

    /**
     * Assigned in onCreate by the data-binding setContentView; the click handlers read it, so they
     * rely on that assignment having run.
     */
    lateinit var mBinding:ActivityViewTestBinding

    val anim = AnimationDrawable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this , R.layout.activity_view_test)

        mBinding.btStart.setOnClickListener {
            start()
        }
        mBinding.btStop.setOnClickListener {
            stop()
        }
    }

    private fun start2(){
    }

    private fun start(){
        mBinding.containerImg.setImageUri("bigpic4.jpg")

    }
    private fun stop(){
        anim.stop()
    }
}
