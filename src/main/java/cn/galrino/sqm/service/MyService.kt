/*
 * Exposes a bound service whose binder, an inner subclass of JHBinderStub, answers each call with
 * a fixed name and a fixed income. A nested AsyncTask logs a counter in the background.
 */
package cn.galrino.sqm.service

import android.app.Service
import android.content.Intent
import android.os.AsyncTask
import android.os.IBinder
import android.util.Log

import binder.JHBinderStub

class MyService : Service() {

    inner class MyBinderImpl : JHBinderStub() {


        override fun getCurrName(): String {
            return "fwt55";
        }

        override fun getIncome(): Float {
            return 24.5f;
        }

    }

    fun doSomeThing() {
    }
    class MyAsyncTask:AsyncTask<Void,Void,Void>(){

        override fun doInBackground(vararg params: Void?):Void? {
            // Sleeps one second before each of 1000 log lines, so one run of the task takes at
            // least about 1000 seconds on its worker thread.
            for (i in 1..1000){
                Thread.sleep(1000)
                Log.d("MyAsyncTask","第$i"+"次")
            }
            return null
        }

    }

    override fun onBind(intent: Intent): IBinder {
        // Each bind creates a new inner binder, which keeps a reference to this service.
        return MyBinderImpl()
    }

}
