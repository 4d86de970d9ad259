/*
 * Form for entering a new delivery address, or editing the one passed in the "data" extra.
 * Province, city and district names are parsed from a bundled JSON asset into three index-aligned
 * lists that feed a three-level picker. The region chosen in the picker, or loaded from the edited
 * address, is kept in mProvince, mCity and mDistrict. On save, these are sent with the text fields
 * and mUserSex as either an edit request (when mAddressBean is set) or an add request. Success
 * returns RESULT_OK and closes the screen; failure shows the error and hides the progress dialog.
 */
package com.belbedor.learn.ui.mine.data.address;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.AddressBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.UserAddressBean;
import com.belbedor.learn.databinding.AddAddressActivityBinding;
import com.belbedor.learn.http.api.AddAddressApi;
import com.belbedor.learn.http.api.EditAddressApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressAddActivity extends BaseViewBindActivity<AddAddressActivityBinding> {

    /**
     * First picker level, one AddressBean per province, in the order of the asset's JSON array.
     */
    private List<AddressBean> options1Items = new ArrayList<>();
    /**
     * Entry i holds the city names of province i, in the same order as that province's city list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Entry [i][c] holds the district names of city c in province i. All three lists must stay
     * index-aligned, because the picker reports plain positions into them.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Null until the picker is used or setDataView fills them in edit mode; a picker level with no
     * entries leaves an empty string.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    /**
     * Bound to the main looper, so posted work still runs on the UI thread, only later.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays false until getInitCityJson has built the picker lists.
     */
    private boolean isHaveCity = false;  //是否已经有城市了

    /**
     * Non-null means the screen edits an existing address instead of adding one.
     */
    private UserAddressBean mAddressBean;

    private int mUserSex = 1;//类型 1:男  2:女

    @Override
    protected void initView() {
        // Absent when opened for adding, which leaves mAddressBean null.
        mAddressBean = (UserAddressBean) getIntent().getSerializableExtra("data");
        setViewClickBtn();
    }

    @Override
    protected void initData() {
        getCityInfo();
        setDataView();
    }

    private void setViewClickBtn() {
        mBinding.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that arrive before the region lists are built are silently ignored.
                if (!isHaveCity)
                    return;
                setCityDialog();
            }
        });

        mBinding.femaleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.femaleIv.setImageResource(R.drawable.xuanzhong_ic);
                mBinding.maleIv.setImageResource(R.drawable.weixuanzhong_ic);
                mUserSex = 2;
            }
        });

        mBinding.maleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.maleIv.setImageResource(R.drawable.xuanzhong_ic);
                mBinding.femaleIv.setImageResource(R.drawable.weixuanzhong_ic);
                mUserSex = 1;
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mProvince is set by the picker, or by setDataView from the edited address.
                if (StringUtil.isNullOrEmpty(mProvince)) {
                    ToastUtil.show(getContext(), "请选择收货地址");
                    return;
                }

                // The checks run in screen order, and only the first missing field is reported.
                if (StringUtil.isNullOrEmpty(mBinding.detailAddressEt.getText().toString())) {
                    ToastUtil.show(getContext(), "请输入详细地址");
                    return;
                }

                if (StringUtil.isNullOrEmpty(mBinding.nameEt.getText().toString())) {
                    ToastUtil.show(getContext(), "请输入收货人姓名");
                    return;
                }

                if (StringUtil.isNullOrEmpty(mBinding.phoneEt.getText().toString())) {
                    ToastUtil.show(getContext(), "请输入收货人手机号");
                    return;
                }

                // The dialog is hidden only in the failure callbacks; on success the activity
                // finishes instead.
                showDialog();

                if (mAddressBean != null) {
                    setEditAddressData();
                } else {
                    setAddAddressData();
                }


            }
        });
    }

    /**
     * Copies the edited address into the form and the region fields, so saving without reopening
     * the picker resends the same region.
     */
    private void setDataView() {
        if (mAddressBean == null)
            return;

        // Null or empty values become "" so that the concatenation and equals below never see
        // null.
        String province = StringUtil.isNullOrEmpty(mAddressBean.getProvince()) ? "" : mAddressBean.getProvince();
        String city = StringUtil.isNullOrEmpty(mAddressBean.getCity()) ? "" : mAddressBean.getCity();
        String district = StringUtil.isNullOrEmpty(mAddressBean.getDistrict()) ? "" : mAddressBean.getDistrict();
        mProvince = province;
        mCity = city;
        mDistrict = district;
        // Only the label drops a city that repeats the province. For province "A", city "A" and
        // district "B" the text is "AB", while mCity keeps "A".
        city = city.equals(province) ? "" : city;
        String str = province + city + district;

        mBinding.addressTv.setText(StringUtil.isNullOrEmpty(str) ? "" : str);
        mBinding.detailAddressEt.setText(StringUtil.isNullOrEmpty(mAddressBean.getInfo()) ? "" : mAddressBean.getInfo());
        mBinding.nameEt.setText(StringUtil.isNullOrEmpty(mAddressBean.getUsername()) ? "" : mAddressBean.getUsername());
        mBinding.phoneEt.setText(StringUtil.isNullOrEmpty(mAddressBean.getMobile()) ? "" : mAddressBean.getMobile());
        // Copied as-is; setUserSexData shows male only for 1 and female for any other value.
        mUserSex = mAddressBean.getGender();
        setUserSexData();
    }

    private void setUserSexData() {
        if (mUserSex == 1) {
            mBinding.maleIv.setImageResource(R.drawable.xuanzhong_ic);
            mBinding.femaleIv.setImageResource(R.drawable.weixuanzhong_ic);
        } else {
            mBinding.maleIv.setImageResource(R.drawable.weixuanzhong_ic);
            mBinding.femaleIv.setImageResource(R.drawable.xuanzhong_ic);
        }

    }

    private void setEditAddressData() {
        EditAddressApi api = new EditAddressApi();
        api.setProvince(mProvince);
        api.setCity(mCity);
        api.setDistrict(mDistrict);
        api.setInfo(mBinding.detailAddressEt.getText().toString());
        api.setUsername(mBinding.nameEt.getText().toString());
        api.setMobile(mBinding.phoneEt.getText().toString());
        api.setGender(mUserSex);
        // The id identifies the existing record; this is the only field the add request lacks.
        api.setAddress_id(mAddressBean.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Shows the message text from the server's response.
                        ToastUtil.show(getContext(), data.getMessage());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e.getMessage());
                        hideDialog();
                    }
                });
    }

    /**
     * Same payload as setEditAddressData, without an address id, so a new record is created.
     */
    private void setAddAddressData() {
        AddAddressApi api = new AddAddressApi();
        api.setProvince(mProvince);
        api.setCity(mCity);
        api.setDistrict(mDistrict);
        api.setInfo(mBinding.detailAddressEt.getText().toString());
        api.setUsername(mBinding.nameEt.getText().toString());
        api.setMobile(mBinding.phoneEt.getText().toString());
        api.setGender(mUserSex);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        ToastUtil.show(getContext(), data.getMessage());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e.getMessage());
                        hideDialog();
                    }
                });
    }

    /**
     * 获取json文件里的城市数据
     */
    private void getCityInfo() {
        // Parsing runs on the main thread after initData returns, so setDataView has already
        // filled the form without needing these lists.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getInitCityJson();
            }
        });
    }

    /**
     * A new picker is built on each tap from the current lists; its callback overwrites all three
     * region fields.
     */
    private void setCityDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String pickerViewText = "";
                // Each level is read only when its list is non-empty and is otherwise left as "".
                // For example, a city with no districts yields district "".
                if (options1Items.size() > 0)
                    pickerViewText = options1Items.get(options1).getPickerViewText();
                String name = "";
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                    name = options2Items.get(options1).get(options2);
                String area = "";
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0)
                    area = options3Items.get(options1).get(options2).get(options3);

                mProvince = StringUtil.isNullOrEmpty(pickerViewText) ? "" : pickerViewText;
                mCity = StringUtil.isNullOrEmpty(name) ? "" : name;
                mDistrict = StringUtil.isNullOrEmpty(area) ? "" : area;

                // Same rule as setDataView: a city whose name equals the province is shown once.
                if (mCity.equals(mProvince)) {
                    mBinding.addressTv.setText(mProvince + mDistrict);
                } else {
                    mBinding.addressTv.setText(mProvince + mCity + mDistrict);
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //解析省市区数据
    private void getInitCityJson() {
        //  获取assets目录下的json文件数据
        String JsonData = FileUtils.loadJSONFromAsset(getContext(), "json/province.json");

        // If parsing fails, parseData returns an empty or partial list, and the loop simply covers
        // fewer provinces.
        ArrayList<AddressBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        //这边绑定数据
        options1Items = jsonBean;
        // Each pass appends one entry to options2Items and one to options3Items, so index i refers
        // to the same province in all three lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the district names into a fresh list that is owned by the picker data.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Set after the loop finishes, which unlocks the region button.
        isHaveCity = true;
    }

    /**
     * Reads the JSON text as an array and turns each element into an AddressBean with Gson, one at
     * a time.
     */
    private ArrayList<AddressBean> parseData(String result) {//Gson 解析
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isHaveCity = false;
        }
        return detail;
    }
}
