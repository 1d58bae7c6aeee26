/*
 * Builds a default menu bar and toolbar for a work panel. The menus are File, Edit, Actions and
 * Help, plus Window when MDI forms are on. Each label comes from the client messages by key, and
 * each item carries a "gx_" command name. menuActionPerformed returns false for every command.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final class GXMenuBarDefault extends GXMenuBar
{
  	public GXMenuBarDefault(GXWorkpanel wp)
  	{
    	super(wp);
  	}
  	protected void initialize()
  	{
  	}
  	/**
  	 * In each addMenuItem call the arguments are the menu, a label, a command name, an empty
  	 * string, 0, and three flags; a final true flag with empty strings adds a separator, as the
  	 * existing comments note.
  	 */
  	protected void initMenuBar()
  	{
    	Messages msg = Application.getClientMessages();
    	IMenu gxm = UIFactory.getMenu(msg.getMessage("GXM_mnufile"),"gx_file","",0,true);
    	add(gxm);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuclose"),"gx_close","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuexit"),"gx_exit","",0,false,true,false);
    
    	gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuedit"),"gx_edit","",0,true);
    	add(gxm);
    	addMenuItem(gxm,msg.getMessage("GXM_mnucut"),"gx_cut","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnucopy"),"gx_copy","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnupaste"),"gx_paste","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnudelete"),"gx_delete","",0,false,true,false);
    	// A separator, as between the Help items.
    	addMenuItem(gxm,"","","",0,false,true,true);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuselectall"),"gx_selectall","",0,false,true,false);
   		gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuactions"),"gx_actions","",0,true);
    	add(gxm);
    	addMenuItem(gxm,msg.getMessage("GXM_mnurefresh"),"gx_refresh","",0,false,true,false);
   		// The Window menu exists only when the MDI_FORMS preference is on; after its fixed items
   		// and a separator, WindowsMenuItem supplies its action listener.
   		if (Application.getClientPreferences().getMDI_FORMS())
    	{
			gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuwindow"),"gx_window","",0,true);
			add(gxm);
        	addMenuItem(gxm,msg.getMessage("GXM_mnuarrange"),"gx_arrange","",0,false,true,false);
        	addMenuItem(gxm,msg.getMessage("GXM_mnucascade"),"gx_cascade","",0,false,true,false);
    		gxm.addSeparator();
    		gxm.addActionListener(WindowsMenuItem.getActionListener(gxm));
    	} 
    	gxm = UIFactory.getMenu(msg.getMessage("GXM_mnuhelp"),"gx_help","",0,true);
    	add(gxm);
    	addMenuItem(gxm,msg.getMessage("GXM_mnuindex"),"gx_index","",0,false,true,false);
    	addMenuItem(gxm,msg.getMessage("GXM_mnusearch"),"gx_search","",0,false,true,false);
    	addMenuItem(gxm,"","","",0,false,true,true);
   		addMenuItem(gxm,msg.getMessage("GXM_mnuabout"),"gx_about","",0,false,true,false);
   		// Each toolbar button pairs an image file with the same command name as a menu item, so
   		// both trigger the same command.
   		addToolBarButton("cut.gif","gx_cut",msg.getMessage("GXM_toolcut"),true,false);
   		addToolBarButton("copy.gif","gx_copy",msg.getMessage("GXM_toolcopy"),true,false);
   		addToolBarButton("paste.gif","gx_paste",msg.getMessage("GXM_toolpaste"),true,false);
   		// Separators between the button groups.
   		addToolBarButton("","","",true,true);
   		addToolBarButton("paint.gif","gx_refresh",msg.getMessage("GXM_toolrefresh"),true,false);
   		addToolBarButton("","","",true,true);
   		addToolBarButton("help.gif","gx_help",msg.getMessage("GXM_toolhelp"),true,false);
  	}
	/**
	 * Returns false for every command name, so this class handles none itself.
	 */
	public boolean menuActionPerformed(String cmdName)
	{
		return false;
	}
}
