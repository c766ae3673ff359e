package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso image-loading shortcuts. loadImageURLIntoImage lets Picasso set the view directly and
 * scales the image to fit it. The bitmap variants go through a Target that sets the bitmap on the
 * view itself, optionally resized first.
 */
public class PicassoUtils
{

    /** Void Load Image URL Into Image
     *
     * Downloads the image from the provided URL using Picasso.
     *
     * @param context The context.
     * @param imageView The image view.
     * @param image_url The image url.
     */
    public static void loadImageURLIntoImage(Context context, ImageView imageView, String image_url)
    {
        // fit waits until the view has been measured, then centerInside scales the image to lie
        // wholly within the view's bounds.
        Picasso.with(context).load(image_url).fit().centerInside().into(imageView);
    }

    public static void loadBitmapImageURLIntoImage(Context context, ImageView imageView, String image_url)
    {
        Picasso.with(context)
                .load(image_url)
                .into(getTarget(imageView));
    }

    public static void loadBitmapImageURLIntoImageWithSize(Context context, ImageView imageView, String image_url, int width, int height)
    {
        Picasso.with(context)
                .load(image_url)
                .resize(width, height)
                .into(getTarget(imageView));
    }

    /**
     * Target to download Bitmap
     */
    private static Target getTarget(final ImageView imageView)
    {
        return new Target()
        {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    // Any exception from setting the bitmap is discarded, leaving the view's
                    // previous image.
                    imageView.setImageBitmap(bitmap);
                }
                catch (Exception e){ }
            }

            // A failure or a pending load does nothing, so no placeholder or error image is shown.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }
}
