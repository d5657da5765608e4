// Stand-in for the component runtime's camera component (the camera itself is the device's):
// TakePicture asks the system's camera app for a picture in a file; when it has written one,
// AfterPicture fires with the file's path.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import java.io.File;

public class Camera implements Component
{
  private final Form form;
  private final int requestCode;
  private File picture;

  public Camera(Component container) {
    form = (Form)container.getView().getContext();
    requestCode = form.registerForActivityResult(this::afterActivity);
  }

  /** Not visible: no view. */
  @Override
  public View getView() {
    return null;
  }

  public void TakePicture() {
    picture = new File(form.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "picture" + System.currentTimeMillis() + ".jpg");
    final Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
    form.startActivityForResult(capture, requestCode);
  }

  private void afterActivity(int resultCode) {
    if (resultCode == Activity.RESULT_OK) {
      EventDispatcher.dispatchEvent(this, "AfterPicture", picture.getAbsolutePath());
    }
  }
}
