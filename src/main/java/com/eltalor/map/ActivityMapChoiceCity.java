/*
 * Lets the user pick a city from a searchable, letter-indexed list and hands the choice back to
 * the launching screen through UserPreferences rather than the result intent. After the view is
 * built, finishCreateView fetches the city names asynchronously, parses them from JSON and builds
 * the list with a header row of up to three recently picked cities. Typing in the search box swaps
 * in a new adapter holding only the names that contain the text. A pick is saved as the selected
 * city, list picks also rewrite the stored recent-city list, and the screen then finishes with
 * RESULT_OK.
 */
package com.eltalor.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.eltalor.base.BaseActivity;
import com.eltalor.city.bean.AddressRes;
import com.eltalor.convert.ConvertToList;
import com.eltalor.convert.ConvertToString;
import com.eltalor.db.UserPreferences;
import com.eltalor.hander.AsyncUtilCity;
import com.eltalor.indexableList.StringMatcher;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.network.UrlRespInterface;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.ClearEditText;
import com.eltalor.view.textWatcher.EmptyTextWatcher;
import com.google.gson.Gson;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityMapChoiceCityBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class ActivityMapChoiceCity extends BaseActivity<ActivityMapChoiceCityBinding>
{

    /**
     * Names matching the current search text, rebuilt on every non-empty query.
     */
    public List<String> filteredList = new ArrayList<>();
    /**
     * Full list of city names from the last server response; empty until the callback in
     * finishCreateView fills it.
     */
    public List<String> nameList = new ArrayList<>();

    /**
     * Recent cities, newest first, loaded from preferences as a comma-separated string and
     * prepended to on each pick.
     */
    public List<String> cityList = new ArrayList<>();
    ClearEditText clear_et;
    AdapterCity adapter;

    /**
     * Launches this screen for a result; longStr is shown as the current city title when no city
     * has been saved yet (see initView).
     */
    public static void startToActivity(ActivityResultLauncher<Intent> ac, String longStr)
    {

        Intent intent = new Intent();
        intent.setClass($.sAppContext, ActivityMapChoiceCity.class);
        intent.putExtra("final_value", longStr);
        ac.launch(intent);
    }


    /**
     * Always reports RESULT_OK with an empty intent, so callers read the chosen city from
     * UserPreferences.getSelCity(). After the back button the saved city is left unchanged.
     */
    public void setValueResult()
    {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void initWindow()
    {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater)
    {
        binding = ActivityMapChoiceCityBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void setOnClickView()
    {
        binding.back.setOnClickListener(new NoFastClickListener()
        {
            @Override
            public void fastClick(View v)
            {
                super.fastClick(v);
                setValueResult();
            }
        });

        // Choosing the nationwide option stores a fixed value as the selected city instead of a
        // city name.
        binding.scanQg.setOnClickListener(new NoFastClickListener()
        {
            @Override
            public void fastClick(View view)
            {
                super.fastClick(view);
                UserPreferences.getInstance().saveSelCity("全国");
                setValueResult();
            }
        });

    }

    @Override
    public void initView()
    {

        // Prefer the previously saved city; the passed-in value is only a fallback when nothing is
        // saved.
        String acceptStr = getIntent().getStringExtra("final_value");

        if (UserPreferences.getInstance().getSelCity().equals(""))
        {
            binding.locationTitleCur.setText(acceptStr);
        }
        else
        {
            binding.locationTitleCur.setText(UserPreferences.getInstance().getSelCity());
        }

        setEditReMove();
    }

    @Override
    public void initLaunch()
    {
        super.initLaunch();

    }

    @Override
    public void finishCreateView()
    {
        super.finishCreateView();
        // The dialog stays up until the response callback runs and is dismissed only there.
        ViewTool.showProgressDialog(mActivity, "");
        AsyncUtilCity.getInstance().setUrlRespInterface(new UrlRespInterface()
        {
            @Override
            public void setResp(String s)
            {
                // The response is parsed as AddressRes and its city names replace nameList before
                // the list is built, so initListView runs only after the data arrives.
                Gson gson = new Gson();
                AddressRes res = gson.fromJson(s, AddressRes.class);
                ViewTool.dismissProgressDialog();
                nameList = res.getCityName();
                initListView();
            }
        }).loadUrl("");

    }


    /**
     * Wires the search box so each text change, trimmed of surrounding spaces, refilters the list
     * through coll.
     */
    public void setEditReMove()
    {
        clear_et = binding.clearEt;
        ViewTool.editControlInputType(clear_et, "text");
        clear_et.addTextChangedListener(new EmptyTextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String longstr = s.toString().trim();
                coll(longstr);
            }
        });
    }


    /**
     * Builds a new adapter on each call, and an empty query restores the full nameList. Because
     * the item click handler reads the current adapter field, click positions then index into
     * whichever list is on screen.
     */
    public void coll(String trim)
    {
        LoggerEx.eLogText("coll");

        if (trim.equals(""))
        {
            adapter = new AdapterCity(mActivity, R.layout.adapter_item_child_city, nameList);
            binding.listView.setAdapter(adapter);
            binding.listView.setFastScrollEnabled(true);

            LoggerEx.eLogText("nameList:" + nameList.size());
            return;
        }

        // Case-sensitive substring match: the query "an" keeps "Nanjing" but drops "Anqing".
        filteredList = nameList.stream()
                .filter(v -> booleanToInclude(v, trim))
                .collect(Collectors.toList());

        LoggerEx.eLogText("filteredList:" + filteredList.size());

        adapter = new AdapterCity(mActivity, R.layout.adapter_item_child_city, filteredList);
        binding.listView.setAdapter(adapter);
        binding.listView.setFastScrollEnabled(true);

    }

    /**
     * True when trim occurs anywhere in v. An empty trim would match every name, but coll handles
     * that case before filtering.
     */
    public boolean booleanToInclude(String v, String trim)
    {
        return v.indexOf(trim) != -1;
    }


    /**
     * Builds the full list, the click handling and the recent-city header; it is called once per
     * server response.
     */
    public void initListView()
    {
        adapter = new AdapterCity(mActivity, R.layout.adapter_item_child_city, nameList);
        binding.listView.setAdapter(adapter);
        binding.listView.setFastScrollEnabled(true);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {

                // Position 0 is the header row added below, so list positions are one ahead of
                // adapter indexes: position 3 selects adapter.getCities().get(2).
                if (position == 0) //不响应
                    return;

                String city = adapter.getCities().get(position - 1);
                // The pick is prepended before saving so it becomes the first recent city. For
                // stored "A,B,C" and pick D the list becomes [D, A, B, C] and "D,A,B" is saved.
                cityList.add(0, city);
                saveNormalCitySet();
                LoggerEx.eLogText("city:" + city);
                UserPreferences.getInstance().saveSelCity(city);
                setValueResult();
            }
        });


        // Header row with three recent-city shortcuts. A tap saves that label as the selected city
        // without rewriting the stored recent list.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.city_head_top, null, false);
        TextView m1 = v.findViewById(R.id.city_one);
        TextView m2 = v.findViewById(R.id.city_two);
        TextView m3 = v.findViewById(R.id.city_three);

        m1.setOnClickListener(new NoFastClickListener()
        {
            @Override
            public void fastClick(View v)
            {
                super.fastClick(v);
                String city = m1.getText().toString();
                UserPreferences.getInstance().saveSelCity(city);
                cityList.add(0, city);
                setValueResult();
            }
        });
        m2.setOnClickListener(new NoFastClickListener()
        {
            @Override
            public void fastClick(View v)
            {
                super.fastClick(v);
                String city = m2.getText().toString();
                UserPreferences.getInstance().saveSelCity(city);
                cityList.add(0, city);
                setValueResult();
            }
        });
        m3.setOnClickListener(new NoFastClickListener()
        {
            @Override
            public void fastClick(View v)
            {
                super.fastClick(v);
                String city = m3.getText().toString();
                UserPreferences.getInstance().saveSelCity(city);
                cityList.add(0, city);
                setValueResult();

            }
        });

        // Fill the shortcuts from the stored list, newest first, before the header is attached.
        cityList = ConvertToList.listToStringSplitCharacters(UserPreferences.getInstance().getNormalCityList(), ",");
        if (cityList.get(0) != null)
            m1.setText(cityList.get(0));
        if (cityList.get(1) != null)
            m2.setText(cityList.get(1));
        if (cityList.get(2) != null)
            m3.setText(cityList.get(2));

        // The header is added after setAdapter. It stays on the ListView when coll later replaces
        // the adapter, which keeps the one-row offset in item clicks.
        binding.listView.addHeaderView(v);

    }

    /**
     * Persists at most three distinct recent cities as a comma-separated string. When cityList has
     * fewer than three entries nothing is written, so the stored list stays as it was.
     */
    public void saveNormalCitySet()
    {
        List<String> backCity = new ArrayList<>();
        if (cityList.size() < 3)
            return;
        for (String ci : cityList)
        {
            // Only the first three different entries, newest first, are kept; e.g. [C, A, B, D]
            // saves C, A and B, and [A, C, A, B] saves A, C and B.
            if (backCity.size() >= 3)
                continue;

            Iterator<String> iterator = backCity.iterator();
            while (iterator.hasNext() && !ci.equals(iterator.next()))
            {
            }
            if (!backCity.contains(ci))
                backCity.add(ci);
        }
        String str = ConvertToString.stringToArrays(backCity, ",");
        LoggerEx.eLogText(str);

        UserPreferences.getInstance().saveNormalCityList(str);
    }


    /**
     * ArrayAdapter over city names that also supplies fast-scroll sections for the ListView.
     */
    public class AdapterCity extends ArrayAdapter<String> implements SectionIndexer
    {
        private Context context;
        private List<String> cities;

        /**
         * Section labels in order: index 0 is '#', 1 to 26 are A to Z, and 27 is '*'.
         */
        private String mSection = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ*";

        /**
         * Returns the list given at construction or by updateData; the item click handler indexes
         * it with the header offset removed.
         */
        public List<String> getCities()
        {
            return cities;
        }

        public AdapterCity(Context context, int resource, List<String> cities)
        {
            super(context, resource, cities);
            this.context = context;
            this.cities = cities;
        }

        /**
         * Only replaces the list that getCities returns.
         */
        public void updateData(List<String> cities)
        {
            this.cities = cities;
        }

        /**
         * Reuses convertView when the ListView offers one and inflates a row only otherwise; each
         * row shows getItem(position) in city_name.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_child_city, parent, false);
            }
            TextView tv = convertView.findViewById(R.id.city_name);
            tv.setText(getItem(position));
            return convertView;
        }

        /**
         * One single-character label per character of mSection, 28 in all.
         */
        @Override
        public Object[] getSections()
        {
            String[] sections = new String[mSection.length()];
            for (int i = 0; i < mSection.length(); i++)
                sections[i] = String.valueOf(mSection.charAt(i));
            return sections;
        }

        /**
         * Scans from the requested section back toward 'A' and returns the first item whose first
         * character matches that section's letter through StringMatcher. For section 3 ('C') with
         * no C names it tries 'B', then 'A'. With no match at all, or for section 0, it returns 0.
         */
        @Override
        public int getPositionForSection(int sectionIndex)
        {
            for (int i = sectionIndex; i > 0; i--)
            {
                for (int j = 0; j < getCount(); j++)
                {
                    if (i == 0)
                    {
                        for (int k = 0; k <= 9; k++)
                        {
                            if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    }
                    else
                    {
                        if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(mSection.charAt(i))))
                            return j;
                    }
                }
            }
            return 0;
        }

        /**
         * Every position reports section 0.
         */
        @Override
        public int getSectionForPosition(int position)
        {
            return 0;
        }

    }

}
