// Stand-in for PictureSelector's PictureParameterStyle: the picker's colour/icon settings; the app passes the defaults.
package com.luck.picture.lib.style;

public class PictureParameterStyle {
}
