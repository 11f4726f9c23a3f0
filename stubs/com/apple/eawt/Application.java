// Stand-in for com.apple.eawt.Application (Apple's macOS application API, only in Apple's JDKs, not on Maven Central); only what the G classes call, written from its callers.
package com.apple.eawt;

import java.awt.Image;
import java.awt.Taskbar;

/**
 * The running application on macOS. The G classes set their logo as the Dock icon through it;
 * here the icon goes to the platform task bar where it supports icons, and is ignored elsewhere.
 */
public class Application
{
   private static Application application;

   public static synchronized Application getApplication()
   {
      if (application == null) application = new Application();
      return application;
   }

   public void setDockIconImage(Image image)
   {
      if (Taskbar.isTaskbarSupported() && Taskbar.getTaskbar().isSupported(Taskbar.Feature.ICON_IMAGE))
         Taskbar.getTaskbar().setIconImage(image);
   }
}
