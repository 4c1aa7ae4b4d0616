/*
 * Supplies the four fixed pages of the introductory pager. Each page is inflated from one shared
 * layout and filled with its own icon, optional title logo and text. Pages are built once on first
 * request and cached in fields. A page that the pager later destroys is only detached and is
 * reused as-is when it returns. The page views themselves serve as the pager's item keys, which is
 * why isViewFromObject compares by identity.
 */
package com.solbefen.bwom.presentation.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbefen.bwom.R;

public class ViewInitialPagerAdapter extends PagerAdapter {

    /**
     * Lazily built page views, one per position; once created they keep their content for the
     * adapter's lifetime.
     */
    private LinearLayout page1;
    private LinearLayout page2;
    private LinearLayout page3;
    private LinearLayout page4;

    private Context context;

    public ViewInitialPagerAdapter(Context context) {
        this.context=context;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The switch below assigns a page for every position, with default covering position 3.
        LinearLayout view=null;

        switch (position) {
            case 0:
                // The null check makes the inflation and setup run only the first time this
                // position is shown.
                if (page1==null) {
                    page1=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.adapter_custom_initial_pager, null);

                    ImageView titleIcon=(ImageView)page1.findViewById(R.id.presentation_title_icon);
                    ImageView icon=(ImageView)page1.findViewById(R.id.presentation_icon);
                    TextView text=(TextView)page1.findViewById(R.id.presentation_app);

                    // INVISIBLE rather than GONE keeps the title icon's space, so the first page's
                    // layout lines up with the others while showing no logo.
                    titleIcon.setVisibility(View.INVISIBLE);
                    icon.setImageResource(R.drawable.initial_logo_bwom);
                    // getDimension returns pixels as a float, cast to int for the layout params;
                    // the same size is used for width and height so the logo stays square.
                    int size=(int)context.getResources().getDimension(R.dimen.presentation_image_diameter);
                    icon.setLayoutParams(new LinearLayout.LayoutParams(size,size));
                    text.setText(context.getResources().getText(R.string.initial_app_presentation));
                }
                view=page1;
                break;
            case 1:
                if(page2==null) {
                    page2=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.adapter_custom_initial_pager, null);

                    ImageView titleIcon=(ImageView)page2.findViewById(R.id.presentation_title_icon);
                    ImageView icon=(ImageView)page2.findViewById(R.id.presentation_icon);
                    TextView text=(TextView)page2.findViewById(R.id.presentation_app);

                    // Pages 2 to 4 show the grey logo as a title above their own icon and keep the
                    // layout's default icon size.
                    titleIcon.setVisibility(View.VISIBLE);
                    titleIcon.setImageResource(R.drawable.logo_bwom_gris);
                    icon.setImageResource(R.drawable.initial_calendar);
                    text.setText(context.getResources().getText(R.string.initial_app_presentation2));
                }
                view=page2;
                break;
            case 2:
                if(page3==null) {
                    page3=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.adapter_custom_initial_pager, null);

                    ImageView titleIcon=(ImageView)page3.findViewById(R.id.presentation_title_icon);
                    ImageView icon=(ImageView)page3.findViewById(R.id.presentation_icon);
                    TextView text=(TextView)page3.findViewById(R.id.presentation_app);

                    titleIcon.setVisibility(View.VISIBLE);
                    titleIcon.setImageResource(R.drawable.logo_bwom_gris);
                    icon.setImageResource(R.drawable.initial_coach);
                    text.setText(context.getResources().getText(R.string.initial_app_presentation3));
                }
                view=page3;
                break;
            // Any position other than 0, 1 or 2 falls here; with getCount at 4 that is only
            // position 3.
            default:
                if(page4==null) {
                    page4=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.adapter_custom_initial_pager, null);

                    ImageView titleIcon=(ImageView)page4.findViewById(R.id.presentation_title_icon);
                    ImageView icon=(ImageView)page4.findViewById(R.id.presentation_icon);
                    TextView text=(TextView)page4.findViewById(R.id.presentation_app);

                    titleIcon.setVisibility(View.VISIBLE);
                    titleIcon.setImageResource(R.drawable.logo_bwom_gris);
                    icon.setImageResource(R.drawable.initial_graph);
                    text.setText(context.getResources().getText(R.string.initial_app_presentation4));
                }
                view=page4;
                break;
        }

        ((ViewPager) container).addView(view, 0);
        // The returned view is the key the pager passes back to isViewFromObject and destroyItem.
        return view;
    }

    /**
     * Removing the view only detaches it; the cached field still holds it, so instantiateItem can
     * attach it again without rebuilding.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // Must stay in step with the switch in instantiateItem, because every position from 3
        // upward gets the fourth page.
        return 4;
    }
}
