// Stand-in for the Matisse image picker's pick contract (io.github.leavesczy:matisse, not on Maven Central):
// opens the system's chooser for the asked media type and turns the Uris it returns into MediaResource.
// Written in Java so that callers may take the result as List<MediaResource> or List<MediaResource>?.
package github.leavesczy.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class MatisseContract extends ActivityResultContract<Matisse, List<MediaResource>> {

    private Context context;
    private int maxSelectable = 1;

    @Override
    public Intent createIntent(Context context, Matisse input) {
        this.context = context.getApplicationContext();
        maxSelectable = input.getMaxSelectable();
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(input.getMediaType().getMimeType())
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
    }

    /** null when the chooser closes without a selection. */
    @Override
    public List<MediaResource> parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        List<MediaResource> picked = new ArrayList<>();
        for (Uri uri : uris) {
            MediaResource resource = picked.size() < maxSelectable ? MediaResource.from(context, uri, null) : null;
            if (resource != null) {
                picked.add(resource);
            }
        }
        return picked;
    }
}
