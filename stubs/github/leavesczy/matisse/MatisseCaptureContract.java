// Stand-in for the Matisse image picker's capture contract (io.github.leavesczy:matisse, not on Maven
// Central): asks the camera app to take a photo into the place the capture strategy makes, and returns it
// as a MediaResource. Written in Java so that callers may take the result as MediaResource or MediaResource?.
package github.leavesczy.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

public class MatisseCaptureContract extends ActivityResultContract<MatisseCapture, MediaResource> {

    private Context context;
    private Uri uri;
    private String fileName;

    @Override
    public Intent createIntent(Context context, MatisseCapture input) {
        this.context = context.getApplicationContext();
        fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        uri = input.getCaptureStrategy().createImageUri(context, fileName);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** null when no photo was taken; the place made for it is then given back. */
    @Override
    public MediaResource parseResult(int resultCode, Intent intent) {
        if (uri == null) {
            return null;
        }
        if (resultCode != Activity.RESULT_OK) {
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return MediaResource.from(context, uri, fileName);
    }
}
