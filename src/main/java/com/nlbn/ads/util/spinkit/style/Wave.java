/*
 * Builds a five-bar wave spinner from rectangle sprites. Each bar animates the Sprite.C property
 * through the keyframes 0.4, 1, 0.4, 0.4 over a cycle of 1200. Each bar also gets its own f value.
 * On every bounds change the container lays the bars out side by side across the inset bounds from
 * Sprite.b.
 */
package com.nlbn.ads.util.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.nlbn.ads.util.spinkit.animation.FloatProperty;
import com.nlbn.ads.util.spinkit.animation.SpriteAnimatorBuilder;
import com.nlbn.ads.util.spinkit.sprite.RectSprite;
import com.nlbn.ads.util.spinkit.sprite.Sprite;
import com.nlbn.ads.util.spinkit.sprite.SpriteContainer;

public class Wave extends SpriteContainer {

    @Override
    public Sprite[] l() {
        WaveItem[] waves = new WaveItem[5];
        for (int i = 0; i < 5; i++) {
            waves[i] = new WaveItem();
            // Bars get f values 600, 700, 800, 900 and 1000 for i = 0 through 4.
            waves[i].f = 600 + i * 100;
        }
        return waves;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        bounds = Sprite.b(bounds);

        int lineWidth = bounds.width() / k();
        // Integer division truncates at each step. For a width of 100 with k() returning 5,
        // lineWidth is 20 and rectWidth is 100/5*3/5 = 12.
        int rectWidth = bounds.width() / 5 * 3 / 5;

        for (int i = 0; i < k(); i++) {
            Sprite sprite = i(i);
            int left = i * lineWidth + bounds.left;
            // Each bar starts a fifth of its slot in. With lineWidth 20 and rectWidth 12, bar i
            // spans left+4 to left+16.
            int right = left + lineWidth / 5;
            sprite.e(right, bounds.top, right + rectWidth, bounds.bottom);
        }
    }

    public class WaveItem extends RectSprite {
        public WaveItem() {
            // c starts at 0.4, the same value as the first keyframe.
            c = 0.4f;
        }

        @Override
        public ValueAnimator g() {
            float[] fractions = new float[]{0f, 0.2f, 0.4f, 1f};
            SpriteAnimatorBuilder builder = new SpriteAnimatorBuilder(this);
            // At fractions 0, 0.2, 0.4 and 1 the value is 0.4, 1, 0.4 and 0.4. The rise and fall
            // take the first 40 percent of the cycle, and the bar holds at 0.4 for the rest.
            builder.c(fractions, (FloatProperty) Sprite.C, new Float[]{0.4f, 1f, 0.4f, 0.4f});

            builder.c = 1200;
            builder.b(fractions);
            return builder.a();
        }
    }
}
