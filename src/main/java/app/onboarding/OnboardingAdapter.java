/*
 * Pager adapter that builds each onboarding page from three parallel arrays indexed by position:
 * image ids, titles and descriptions. Each page is inflated, added to the container and returned
 * as its own key. isViewFromObject matches the page by identity, and destroyItem removes that same
 * view.
 */
package app.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.playhotmusic.android.app.R;

public class OnboardingAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int images[] = {
                    R.drawable.logo,
                    R.drawable.logo,
                    R.drawable.logo
    };
    public String titles[] = {
            "Connect on TuneWave",
            "Watch Anytime, Anywhere. From Any Device.",
            "Get More From TuneWave With Pro"
    };
    public String descriptions[] = {
            "Discover, stream, and share a constantly expanding mix of music from emerging and major artists around the world.",
            "Stream music in the browser, on Phone, Tablet, Smart TVs, Consoles, Chromecast, Apple TV and more.",
            "Subscribe to TuneWave Pro to upload your own music to share with all of our members."
    };

    public OnboardingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from titles alone. If images or descriptions is shorter, instantiateItem
        // throws an index error for the extra positions.
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again on every call, so the field only keeps the most recent
        // one.
        inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false and then calling addView adds the page exactly once.
        View page = inflater.inflate(R.layout.onboarding_page, container, false);
        ((ImageView) page.findViewById(R.id.pageImage)).setImageResource(images[position]);
        ((TextView) page.findViewById(R.id.pageTitle)).setText(titles[position]);
        ((TextView) page.findViewById(R.id.pageDescription)).setText(descriptions[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
