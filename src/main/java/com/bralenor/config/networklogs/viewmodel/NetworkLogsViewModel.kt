package com.bralenor.config.networklogs.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.common.BaseViewModel
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * @link NetworkLogsViewModel reads the analytics logs from an app-private file.
 **/
class NetworkLogsViewModel : BaseViewModel() {

    val analyticsLogsData: LiveData<List<String>> get() = _analyticsLogsLiveData
    private val _analyticsLogsLiveData = MutableLiveData<List<String>>()

    /**
     * The builder is cleared at the start of each load, so the posted list holds only the current
     * file content.
     */
    val stringBuilder = StringBuilder()

    fun loadAnalyticsLogs(context: Context,fileName:String){
        stringBuilder.setLength(0)
        try {
            val fIn = context.openFileInput(fileName)
            val isr = InputStreamReader(fIn)
            val bufferedReader = BufferedReader(isr)

            var inputString: String?
            while (bufferedReader.readLine().also { inputString = it } != null) {
                stringBuilder.append(inputString + " \n");
            }
            // Splitting on "}" drops the brace itself, and text after the final "}" becomes a last
            // entry, usually just whitespace.
            _analyticsLogsLiveData.value = stringBuilder.toString().split("}").toList()

        } catch (e: Exception) {
            LogUtil.e("NetworkLogsViewModel",e.message)
        }
    }

}
