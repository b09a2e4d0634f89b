/*
 * Lets the user pick, fill in and save a shipping address, then returns it to the calling screen.
 * The stored list is read from MMKV under the key "addressList" into mAddressList, and its first
 * entry fills the form. A list dialog uses the inner adapter, which shares index, tempIndex and
 * isEdit with the activity: tapping a row sets tempIndex, confirming copies it into index and
 * refills the form, and edit mode deletes rows and saves the shortened list. The submit button
 * checks the three fields, asks for confirmation, appends and saves the address, and finishes with
 * it as the result.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.R
import com.raldador.youzi.bean.AddressList
import com.raldador.youzi.util.Util
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton
import com.tencent.mmkv.MMKV

/**
 * 收件地址
 */
class AddressActivity : BaseActivity(), OnClickListener {
    /**
     * Holds the stored addresses; stays null when nothing was stored until addAddress creates it.
     */
    private var mAddressList: AddressList? = null
    /**
     * Position of the address shown in the form, or -1 when none is chosen.
     */
    private var index = -1
    /**
     * Pending pick inside the list dialog; it only becomes index when the dialog is confirmed.
     */
    private var tempIndex = -1
    /**
     * True while the list dialog is in delete mode.
     */
    private var isEdit = false
    override fun initViewBefore() {  //初始化数据
        requestAddressList()
    }

    override fun initView() {                        //初始化控件
        findViewById<ImageView>(R.id.bt_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_more).setOnClickListener(this)
        findViewById<ZoomButton>(R.id.sureBtn).setOnClickListener(this)
        // A null or empty list leaves the form blank and index at -1, so this only prefills when
        // mAddressList was loaded before initView runs.
        val addressSize = mAddressList?.addressList?.size ?: 0
        if (addressSize > 0) {
            val address = mAddressList!!.addressList[0]
            index = 0
            updateUi(address)
        }
    }

    private fun updateUi(address: AddressList.Address) {
        findViewById<EditText>(R.id.userNameEdit).setText(address.userName)
        findViewById<EditText>(R.id.phoneNumEdit).setText(address.phoneNum)
        findViewById<EditText>(R.id.detailAddressEdit).setText(address.detailAddress)
    }

    private fun requestAddressList() {
        mAddressList = MMKV.defaultMMKV().decodeParcelable("addressList", AddressList::class.java)
    }

    override fun getContentId(): Int {
        return R.layout.activity_address
    }

    /**
     * The three form checks run in order and the first empty field shows its toast and stops. A
     * value of only spaces is not empty and passes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_back -> finish()
            R.id.tv_more -> showMoreAddressList()
            R.id.sureBtn -> {
                val userName = findViewById<EditText>(R.id.userNameEdit).text.toString()
                val phoneNum = findViewById<EditText>(R.id.phoneNumEdit).text.toString()
                val detailAddress = findViewById<EditText>(R.id.detailAddressEdit).text.toString()
                if (TextUtils.isEmpty(userName)) {
                    Util.toast("用户名不能为空")
                    return
                }
                if (TextUtils.isEmpty(phoneNum)) {
                    Util.toast("手机号不能为空")
                    return
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    Util.toast("地址详情不能为空")
                    return
                }
                showConfirmDialog(userName, phoneNum, detailAddress)
            }
        }
    }

    /**
     * On a press, hides the keyboard when the press lands outside the focused EditText. Other
     * actions go to the window first and fall back to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) { // 获得当前得到焦点的View
            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager //获取InputMethodManager，隐藏软键盘
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * Returns true only for a focused EditText and a touch outside its box. Example: a field at
     * left 40, top 200, size 300 by 80 spans x 40 to 340 and y 200 to 280; a touch at (100, 250)
     * keeps the keyboard, (100, 400) hides it. The inequalities are strict, so touches on the edge
     * count as outside.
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
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom) //点击的是输入框区域，保留点击EditText的事件
        }
        return false
    }


    /**
     * Shows the stored addresses in the list dialog and writes deletions straight back to
     * mAddressList and MMKV.
     */
    inner class MyAdapter(private val mContext: Context) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {
        private var mAddresses: List<AddressList.Address>
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val select: ImageView = itemView.findViewById(R.id.select)
            val delete: TextView = itemView.findViewById(R.id.delete)
            val userNameText: TextView = itemView.findViewById(R.id.userName)
            val phoneNumText: TextView = itemView.findViewById(R.id.phoneNum)
            val detailAddressText: TextView = itemView.findViewById(R.id.detailAddress)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Positions past the end of the list are left unbound.
            if (mAddresses.size > position) {
                val address = mAddresses[position]
                holder.userNameText.text = address.userName
                holder.phoneNumText.text = address.phoneNum
                holder.detailAddressText.text = address.detailAddress
                // In edit mode every row shows delete and no selection mark. Row clicks are also
                // ignored then, so tempIndex changes only through deletions while editing.
                if (isEdit) {
                    holder.delete.visibility = View.VISIBLE
                    holder.select.visibility = View.GONE
                } else {
                    holder.delete.visibility = View.GONE
                    if (position == tempIndex) {
                        holder.select.visibility = View.VISIBLE
                        holder.userNameText.isSelected = true
                        holder.detailAddressText.isSelected = true
                    } else {
                        holder.select.visibility = View.GONE
                        holder.userNameText.isSelected = false
                        holder.detailAddressText.isSelected = false
                    }
                }
                // Keeps tempIndex and index on the same address after a removal. Example: with
                // three rows and tempIndex 2, deleting row 0 makes it 1, while deleting row 2
                // clears it to -1. The shortened list then replaces the stored one and is saved
                // under the same key.
                holder.delete.setOnClickListener {
                    val removed = mAddresses.indexOf(address)
                    mAddresses = mAddresses - address
                    if (removed == tempIndex) tempIndex = -1 else if (removed in 0 until tempIndex) tempIndex--
                    if (removed == index) index = -1 else if (removed in 0 until index) index--
                    mAddressList!!.addressList = mAddresses
                    MMKV.defaultMMKV().encode("addressList", mAddressList)
                    notifyDataSetChanged()
                }
                holder.itemView.setOnClickListener {
                    if (!isEdit) {
                        // If the holder has no position this stores -1, which the confirm check
                        // treats as no pick.
                        tempIndex = holder.absoluteAdapterPosition
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mAddresses.size
        }

        /**
         * Starts the dialog with the current form address marked, and with an empty list when
         * nothing is stored.
         */
        init {
            tempIndex = index
            mAddresses = if (mAddressList != null && mAddressList!!.addressList != null) {
                mAddressList!!.addressList
            } else {
                ArrayList()
            }
        }
    }



    /**
     * Each call builds a new dialog and adapter and resets to select mode. Closing it by touching
     * outside leaves index and the form unchanged.
     */
    private fun showMoreAddressList() {
        isEdit = false
        val context = this@AddressActivity
        val builder = MyAlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_address_list, null)
        builder.setCustomView(view)
        val dialog = builder.build()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        val addressRecycler = view.findViewById<RecyclerView>(R.id.addressRecycler)
        val confirmBtn = view.findViewById<ZoomButton>(R.id.confirmBtn)
        val edit = view.findViewById<TextView>(R.id.edit)
        val adapter = MyAdapter(context)
        addressRecycler.adapter = adapter
        addressRecycler.layoutManager = ScrollGridLayoutManager(context, 1, true)
        confirmBtn.setOnClickListener {
            // With no stored list, tempIndex stays -1, so this check stops before mAddressList!!
            // is read. Deleting rows shifts tempIndex, and this bounds check also keeps any index
            // from reading past the shortened list.
            if (tempIndex >= 0 && tempIndex < mAddressList!!.addressList.size) {
                index = tempIndex
                val address = mAddressList!!.addressList[index]
                updateUi(address)
            }
            dialog.dismiss()
        }
        // Entering edit mode hides the confirm button so no pick can be confirmed while rows are
        // deleted; leaving it shows the button again. The rebind switches each row between its
        // delete and selection views.
        edit.setOnClickListener {
            if (isEdit) {
                edit.text = "编辑"
                confirmBtn.visibility = View.VISIBLE
            } else {
                edit.text = "完成"
                confirmBtn.visibility = View.GONE
            }
            isEdit = !isEdit
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows the entered values for a last check. Cancelling only closes the dialog; confirming
     * saves the address and returns it with RESULT_OK under the "address" extra before finishing.
     */
    private fun showConfirmDialog(userName: String, phoneNum: String, detailAddress: String) {
        val context = this@AddressActivity
        val builder = MyAlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_address, null)
        val dialog = builder.setCustomView(view).build()
        dialog.show()
        val userNameText = view.findViewById<TextView>(R.id.userName)
        val phoneNumText = view.findViewById<TextView>(R.id.phoneNum)
        val detailAddressText = view.findViewById<TextView>(R.id.detailAddress)
        userNameText.text = "收件人：$userName"
        phoneNumText.text = "手机号码：$phoneNum"
        detailAddressText.text = "详细地址：$detailAddress"
        view.findViewById<View>(R.id.cancelBtn).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.confirmBtn).setOnClickListener {
            dialog.dismiss()
            val address = AddressList.Address(userName, phoneNum, detailAddress)
            addAddress(address)
            val intent = Intent()
            intent.putExtra("address", address)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Creates the container on the first save so an empty store still works, then rewrites the
     * whole list under the key that requestAddressList reads.
     */
    private fun addAddress(address: AddressList.Address) {
        if (mAddressList == null) {
            mAddressList = AddressList()
        }
        mAddressList!!.addAddress(address)
        MMKV.defaultMMKV().encode("addressList", mAddressList)
    }
}
