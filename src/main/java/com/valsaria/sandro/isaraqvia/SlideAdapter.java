/*
 * A pager adapter that supplies the rules slides. Each page inflates the slide layout and sets a
 * white background. It then takes its image from one of two parallel arrays at the same position,
 * depending on GoptIsShexeba. Pages are added to and removed from the container directly, and the
 * returned key object is the page view itself.
 */
package com.valsaria.sandro.isaraqvia;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import static com.valsaria.sandro.isaraqvia.Gclass.GoptIsShexeba;

/**
 * Rules pager with four slides. The page count comes from lst_images, so lst_images_shexeba must
 * have the same length and order.
 */
public class SlideAdapter extends PagerAdapter {
    public int[] lst_images = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3, R.drawable.slide4};
    public int[] lst_images_shexeba = {R.drawable.slide1, R.drawable.slide2, R.drawable.slide3shexeba, R.drawable.slide4};
    public int[] lst_colors = {Color.parseColor("#6B9E74"),Color.parseColor("#4E5D99"),Color.parseColor("#6F9178"),Color.parseColor("#6A3375")};

    LayoutInflater inflater;

    Context context;
    public SlideAdapter(Context contexti)
    {
        this.context=contexti;


    }

    @Override
    public int getCount() {
        return lst_images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Because of this cast, the slide layout's root must be a LinearLayout; otherwise this
        // method and destroyItem throw ClassCastException.
        return view==(LinearLayout)object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot set to false means the page is attached only once, by the
        // addView call below, which the pager requires before instantiateItem returns.
        View view=inflater.inflate(R.layout.slide,container,false);
        LinearLayout myLinearLayout=view.findViewById(R.id.SlideLinearLayout);

        ImageView slideImageView=view.findViewById(R.id.slideimg);

        myLinearLayout.setBackgroundColor(Color.WHITE);



        slideImageView.setImageResource(lst_images[position]);
        // touch-control mode shows its own variant of the slides
        if(GoptIsShexeba==true){
            slideImageView.setImageResource(lst_images_shexeba[position]);
        }
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((LinearLayout)object);

    }
}
