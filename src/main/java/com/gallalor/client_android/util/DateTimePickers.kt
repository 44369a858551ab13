/*
 * Opens material date and time picker dialogs and hands the picked value back as text. Each show
 * method builds a dialog with one of the nested listener classes and shows it on the activity's
 * support fragment manager. When the user confirms, the listener formats the result with a private
 * helper and passes the string to the caller's OnQueryListener or OnValueListener. Dates come back
 * as dd/MM/yyyy and times as HH:mm.
 */
package com.gallalor.client_android.util

import androidx.appcompat.app.AppCompatActivity
import com.gallalor.client_android.callbacks.OnQueryListener
import com.gallalor.client_android.callbacks.OnValueListener
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimePickers {

    class TimeSetListener(private val listener: OnValueListener) : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
            // The dialog opens in 12-hour mode, but hourOfDay arrives as 0 to 23, so 3:07 PM gives
            // "15:07".
            listener.onValue(DateTimePickers.buildTimeString(hourOfDay, minute))
        }

    }

    class DateSetNow(private val listener: OnQueryListener) : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            listener.onQuery(DateTimePickers.parseAndFormatDate(dayOfMonth, monthOfYear, year))
        }

    }

    class DateSetExisting(private val listener: OnQueryListener) : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            listener.onQuery(DateTimePickers.parseAndFormatDate(dayOfMonth, monthOfYear, year))
        }

    }


    private fun buildTimeString(hour: Int, minute: Int): String {
        val minuteStr = minute.toString()
        val hourStr = hour.toString()
        // Single digits get a leading zero, so hour 9 and minute 5 become "09:05".
        val hourSuffix = if (hourStr.length == 1) "0$hourStr" else hourStr
        val minuteSuffix = if (minuteStr.length == 1) "0$minuteStr" else minuteStr
        return "$hourSuffix:$minuteSuffix"
    }

    private fun buildDateString(year: String, month: String, day: String): String {
        return "$day/$month/$year"
    }

    fun showDatePicker(activity: AppCompatActivity, date: String, listener: OnQueryListener) {
        val cal = Calendar.getInstance()
        val dpd: DatePickerDialog
        // An empty string opens the dialog on today. Any other value is parsed by toDate and opens
        // on that date, and both paths report the result the same way.
        if (date == "") {
            dpd = DatePickerDialog.newInstance(
                DateSetNow(listener),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            val viewDate: Date = date.toDate()
            cal.time = viewDate
            dpd = DatePickerDialog.newInstance(
                DateSetExisting(listener),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        }

        dpd.show(activity.supportFragmentManager, "Datepickerdialog")
    }

    fun showTimePicker(activity: AppCompatActivity, listener: OnValueListener) {
        val tpd = TimePickerDialog.newInstance(
            TimeSetListener(listener),
            false
        )
        tpd.show(activity.supportFragmentManager, "Timepickerdialog")
    }

    private fun parseAndFormatDate(day: Int, month: Int, year: Int): String {
        val cal = Calendar.getInstance()
        cal.set(year, month, day)
        val sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // The picker's month is zero-based, hence the +1. Parsing the unpadded text and formatting
        // it again adds leading zeros: day 5, month 2, year 2021 becomes "5/3/2021", then
        // "05/03/2021".
        val strDate = sdf.parse(buildDateString(year.toString(), (month + 1).toString(), day.toString()))
        return sdf.format(strDate)
    }
}
