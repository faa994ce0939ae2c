package com.eltalor.hander;

import android.os.AsyncTask;

import com.eltalor.city.bean.AddressRes;
import com.eltalor.city.bean.City;
import com.eltalor.city.bean.Province;
import com.eltalor.city.db.manager.AddressDictManager;
import com.eltalor.network.UrlRespInterface;
import com.eltalor.tools.$;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.ViewTool;
import com.google.gson.Gson;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Collects city names from the address database, sorts them by Chinese collation, and returns them
 * as Gson JSON inside an AddressRes. getInstance keeps one task in the static UrlObj; doUpData
 * passes the result, or a fixed no-data text, to the UrlRespInterface and then clears UrlObj so
 * the next getInstance builds a new task. Callers chain getInstance, setUrlRespInterface and
 * loadUrl.
 */
public class AsyncUtilCity extends HtmlAsyncTask {

    /**
     * Shared task, cleared in doUpData after each run.
     */
    public static AsyncUtilCity UrlObj;
    @Override
    public void onPre() {

    }
    @Override
    public String doIn(String... arg0) {
        AddressDictManager addressDictManager = new AddressDictManager($.sAppContext);
        List<Province> addressList = addressDictManager.getProvinceList();
        List<String> businessList = new ArrayList<>();
        for (Province province : addressList) {
            // The four listed municipality names go in as themselves; every other province is
            // replaced by the names of its cities.
            switch (province.name) {
                case "北京":
                case "上海":
                case "重庆":
                case "天津":
                    businessList.add(province.name);
                    break;
                default:
                    List<City> cityList = addressDictManager.getCityList(province.id);
                    for (City city : cityList) {
                        businessList.add(city.name);
                    }
                    break;
            }

        }

        //所有汉字比较
        Collections.sort(businessList, Collator.getInstance(Locale.CHINA));
        AddressRes addressResponse = new AddressRes();
        addressResponse.setCityName(businessList);
        Gson gson = new Gson();
        // The JSON holds the sorted list as the AddressRes city names.
        return gson.toJson(addressResponse);
    }

    @Override
    public void onProgress(Integer progress) {

    }
    @Override
    public void doUpData(String result) {
        // On an empty result the callback receives the plain text "没有数据" instead of JSON, so a
        // listener gets one of two formats.
        if (EmptyTool.isEmpty(result)) {
            ViewTool.showToastShort($.sAppContext, "没有数据");
            if (null != urlRespInterface) {
                urlRespInterface.setResp("没有数据");
            }
        } else {
            if (null != urlRespInterface) {
                urlRespInterface.setResp(result);
            }
        }
        // An AsyncTask runs only once, so clearing UrlObj makes the next getInstance create a
        // fresh task.
        UrlObj = null;
    }
    public UrlRespInterface urlRespInterface;

    public AsyncUtilCity setUrlRespInterface(UrlRespInterface urlRespInterface) {
        this.urlRespInterface = urlRespInterface;
        // Returns UrlObj, not this; they match only when this instance came from getInstance and
        // has not been cleared.
        return UrlObj;
    }

    /**
     * @return AsyncUtilCity
     * @Name: getInstance
     * @Description: AsyncUtilCity AsyncTask的单例
     */
    public static AsyncUtilCity getInstance() {

        if (UrlObj == null) {
            synchronized (AsyncUtilCity.class) {
                if (UrlObj == null) {
                    UrlObj = new AsyncUtilCity();
                }
            }
        }
        return UrlObj;
    }

    /**
     * Default 5000; setOutTime changes it only while the task is not running.
     */
    public int outTime = 5000;

    /**
     * @param TIME
     * @return AsyncUtilCity
     * @Name: setOutTime
     * @Description: setOutTime 超时时间 设置
     */
    public AsyncUtilCity setOutTime(int TIME) {
        // Calls made while the task is RUNNING leave the value unchanged.
        if (UrlObj.getStatus() != AsyncTask.Status.RUNNING) {
            this.outTime = TIME;
        }
        return UrlObj;
    }

    /**
     * @param url
     * @return AsyncUtilCity
     * @Name: loadUrl
     * @Description: loadUrl 执行任务
     */
    public AsyncUtilCity loadUrl(String url) {
        // Runs the task only when it is not RUNNING; execute on a task that has FINISHED throws
        // IllegalStateException, and clearing UrlObj in doUpData avoids reaching that state
        // through getInstance.
        if (UrlObj.getStatus() != AsyncTask.Status.RUNNING) {
            UrlObj.execute(url);
        }
        return UrlObj;
    }
}
