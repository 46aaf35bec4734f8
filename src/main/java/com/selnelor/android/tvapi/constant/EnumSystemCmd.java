/*
 * Defines integer command codes for a TV control interface, grouped into families (system,
 * picture, audio, channel, 3D, CEC, source, factory, PC setting, HDMI transmit). Each family
 * occupies its own 0x1000-wide block. Most codes are a family's private base plus a small hex
 * offset. Each family also exposes a public customer base 0x800 above that base. Every field is a
 * static final int, so each value is a compile-time constant copied into any class that reads it.
 * The class holds no state and no methods, and callers simply pick a code by name.
 */
package com.selnelor.android.tvapi.constant;

/**
 * Declared abstract and given only constants, so it is never instantiated directly. Callers refer
 * to the codes statically: EnumSystemCmd.CMD_SYSTEM_SHUTDOWN, for example, evaluates to 0x8000 +
 * 0x03 = 0x8003 = 32771.
 */
public abstract class EnumSystemCmd
{
	/**
	 * The service lifecycle codes 0 and 1 lie below 0x1000, in the block that no family base uses.
	 * Because of that they do not overlap any base-plus-offset code in this class as long as
	 * offsets are added upward from a nonzero base.
	 */
	public static final int CMD_SERVICE_INIT = 0;
	public static final int CMD_SERVICE_DEINIT = 1;
	
	/**
	 * The customer lifecycle codes start at 16 (0x10), leaving 2 through 15 unassigned after the
	 * service pair. Like the service pair, INIT and DEINIT differ by one, and both lie below every
	 * family base.
	 */
	public static final int CMD_CUSTOMER_INIT = 16;
	public static final int CMD_CUSTOMER_DEINIT = 17;
	
	/**
	 * Kept private, so only this class adds offsets to it; outside code sees only the resulting
	 * codes. For example, 0x8000 + 0x0a = 0x800A = 32778 for CMD_SYSTEM_GETBOOTVERSION. Every
	 * family base here is a multiple of 0x1000, so shifting an in-block code right by 12 bits
	 * yields its family digit: 32778 >> 12 = 8.
	 */
	private static final int CMD_SYSTEM_BASE = 0x8000;//32768
	/**
	 * Offset zero, so the first system command and the base share the value 32768. The same holds
	 * for the first command of every other family below.
	 */
	public static final int CMD_SYSTEM_RESTOREDEFAULT = CMD_SYSTEM_BASE;//32768
	/**
	 * SCREENBLUE pairs the setter at odd 0x01 with the getter at even 0x02. The three unpaired
	 * power commands that follow (0x03 to 0x05) shift the next pairs, so POWERONPANEL and LSADCKEY
	 * have setters at 0x06 and 0x08. Parity therefore depends on how many unpaired codes precede a
	 * pair. Read a getter's code from its own constant; never compute it from its setter.
	 */
	public static final int CMD_SYSTEM_SETSCREENBLUE = CMD_SYSTEM_BASE + 0x01;//32769
	public static final int CMD_SYSTEM_GETSCREENBLUE = CMD_SYSTEM_BASE + 0x02;//32770
	public static final int CMD_SYSTEM_SHUTDOWN = CMD_SYSTEM_BASE + 0x03;//32771
	public static final int CMD_SYSTEM_SUSPEND = CMD_SYSTEM_BASE + 0x04;//32772
	public static final int CMD_SYSTEM_RESUME = CMD_SYSTEM_BASE + 0x05;//32773
	public static final int CMD_SYSTEM_SETPOWERONPANEL = CMD_SYSTEM_BASE + 0x06;//32774
	public static final int CMD_SYSTEM_GETPOWERONPANEL = CMD_SYSTEM_BASE + 0x07;//32775
	public static final int CMD_SYSTEM_SETLSADCKEY = CMD_SYSTEM_BASE + 0x08;//32776
	public static final int CMD_SYSTEM_GETLSADCKEY = CMD_SYSTEM_BASE + 0x09;//32777
	public static final int CMD_SYSTEM_GETBOOTVERSION = CMD_SYSTEM_BASE + 0x0a;//32778
	/**
	 * SETPANELFIXOUTRATE (0x0b) and SETRESUMETIMER (0x0c) have no getter. As a result the HDMI
	 * EDID pair starts at odd 0x0d = 32781, with its getter at 0x0e = 32782.
	 */
	public static final int CMD_SYSTEM_SETPANELFIXOUTRATE = CMD_SYSTEM_BASE + 0x0b;//32779
	public static final int CMD_SYSTEM_SETRESUMETIMER = CMD_SYSTEM_BASE + 0x0c;//32780
	public static final int CMD_SYSTEM_SETHDMIEDIDTYPE = CMD_SYSTEM_BASE + 0x0d;//32781
	public static final int CMD_SYSTEM_GETHDMIEDIDTYPE = CMD_SYSTEM_BASE + 0x0e;//32782
	public static final int CMD_SYSTEM_SETCOUNTRY = CMD_SYSTEM_BASE + 0x0f;//32783
	public static final int CMD_SYSTEM_GETCOUNTRY = CMD_SYSTEM_BASE + 0x10;//32784
	public static final int CMD_SYSTEM_GETWAKEUP = CMD_SYSTEM_BASE + 0x11;//32785
	/**
	 * GETCURRENTLOCK sits alone at 0x12 = 32786. The five lock settings after it form set/get
	 * pairs with the setter on the odd offset, for example SETLOCKENABLE 0x13 = 32787 and
	 * GETLOCKENABLE 0x14 = 32788.
	 */
	public static final int CMD_SYSTEM_GETCURRENTLOCK = CMD_SYSTEM_BASE + 0x12;//32786
	public static final int CMD_SYSTEM_SETLOCKENABLE = CMD_SYSTEM_BASE + 0x13;//32787
	public static final int CMD_SYSTEM_GETLOCKENABLE = CMD_SYSTEM_BASE + 0x14;//32788
	public static final int CMD_SYSTEM_SETLOCKPWD = CMD_SYSTEM_BASE + 0x15;//32789
	public static final int CMD_SYSTEM_GETLOCKPWD = CMD_SYSTEM_BASE + 0x16;//32790
	public static final int CMD_SYSTEM_SETLOCKSRCENABLE = CMD_SYSTEM_BASE + 0x17;//32791
	public static final int CMD_SYSTEM_GETLOCKSRCENABLE = CMD_SYSTEM_BASE + 0x18;//32792
	public static final int CMD_SYSTEM_SETLOCKPARENT = CMD_SYSTEM_BASE + 0x19;//32793
	public static final int CMD_SYSTEM_GETLOCKPARENT = CMD_SYSTEM_BASE + 0x1a;//32794
	public static final int CMD_SYSTEM_SETLOCKPARENTUNRATING = CMD_SYSTEM_BASE + 0x1b;//32795
	public static final int CMD_SYSTEM_GETLOCKPARENTUNRATING = CMD_SYSTEM_BASE + 0x1c;//32796
	/**
	 * Three partial restores (picture, audio, system) occupy 0x1d to 0x1f = 32797 to 32799. They
	 * are separate codes from RESTOREDEFAULT at offset 0.
	 */
	public static final int CMD_SYSTEM_RESTOREPIC = CMD_SYSTEM_BASE + 0x1d;//32797
	public static final int CMD_SYSTEM_RESTOREAUD = CMD_SYSTEM_BASE + 0x1e;//32798
	public static final int CMD_SYSTEM_RESTORESYS = CMD_SYSTEM_BASE + 0x1f;//32799
	public static final int CMD_SYSTEM_SETEEPROMDATA = CMD_SYSTEM_BASE + 0x20;//32800
	public static final int CMD_SYSTEM_GETEEPROMDATA = CMD_SYSTEM_BASE + 0x21;//32801
	public static final int CMD_SYSTEM_SETAPSTANDBY = CMD_SYSTEM_BASE + 0x22;//32802
	/**
	 * The trailing decimal comments stop here, but the value follows the same arithmetic: 0x8000 +
	 * 0x23 = 0x8023 = 32803.
	 */
	public static final int CMD_SYSTEM_GETAPSTANDBY = CMD_SYSTEM_BASE + 0x23;
	/**
	 * Declared ahead of SETPRINTLEVEL although its offset is higher. Declaration order has no
	 * effect on values, so 0x25 gives 32805 while SETPRINTLEVEL at 0x24 gives 32804. When adding a
	 * code, find a free slot by reading the offsets, not the line order.
	 */
	public static final int CMD_SYSTEM_GETCHIPCAP = CMD_SYSTEM_BASE + 0x25;//32805
	public static final int CMD_SYSTEM_SETPRINTLEVEL = CMD_SYSTEM_BASE + 0x24;
	/**
	 * In the wake-up, WOL status and WOL mode pairs the setter takes the lower offset even though
	 * the getter may be declared first. SETWAKEUPENABLE is 0x27 = 32807 and GETWAKEUPENABLE is
	 * 0x26 = 32806, so here the getter is not setter plus one.
	 */
	public static final int CMD_SYSTEM_SETWAKEUPENABLE = CMD_SYSTEM_BASE + 0x27;
	public static final int CMD_SYSTEM_GETWAKEUPENABLE =CMD_SYSTEM_BASE+0x26;
	/**
	 * 0x8028 = 32808. This setter has no matching getter in this class.
	 */
	public static final int CMD_SYSTEM_SETNOSIGNALSUSPEND =CMD_SYSTEM_BASE+0x28;
	/**
	 * GETWOLSTATUS is 0x802A = 32810 and SETWOLSTATUS is 0x8029 = 32809. The WOL mode pair follows
	 * at 0x802B and 0x802C, which are the highest system offsets declared here.
	 */
	public static final int CMD_SYSTEM_GETWOLSTATUS = CMD_SYSTEM_BASE + 0x2a;
	public static final int CMD_SYSTEM_SETWOLSTATUS = CMD_SYSTEM_BASE + 0x29;
	public static final int CMD_SYSTEM_GETWOLMODE = CMD_SYSTEM_BASE + 0x2c;
	public static final int CMD_SYSTEM_SETWOLMODE = CMD_SYSTEM_BASE + 0x2b;


	/**
	 * Public start of the system customer range, 0x8000 + 0x800 = 34816. The standard system codes
	 * reach only 0x802C, leaving 0x802D through 0x87FF unassigned. Customer codes from 34816 have
	 * 0x800 values before reaching the factory base 0x9000 = 36864.
	 */
	public static final int CMD_SYSTEM_CUSTOMER_BASE = 0x8800;//34816

	/**
	 * The picture block spans 0x1000 to 0x1FFF. The standard picture codes sit in its lower half,
	 * and CMD_PICTURE_CUSTOMER_BASE marks the upper half.
	 */
	private static final int CMD_PICTURE_BASE = 0x1000;//4096
	/**
	 * From 0x00 to 0x21, picture codes run as set/get pairs with the setter on the even offset.
	 * For example, SETCONTRAST is 0x1004 = 4100 and GETCONTRAST is 0x1005 = 4101.
	 */
	public static final int CMD_PICTURE_SETPICTUREMODE = CMD_PICTURE_BASE;//4096
	public static final int CMD_PICTURE_GETPICTUREMODE = CMD_PICTURE_BASE + 0x01;//4097
	public static final int CMD_PICTURE_SETBRIGHTNESS = CMD_PICTURE_BASE + 0x02;//4098
	public static final int CMD_PICTURE_GETBRIGHTNESS = CMD_PICTURE_BASE + 0x03;//4099
	public static final int CMD_PICTURE_SETCONTRAST = CMD_PICTURE_BASE + 0x04;//4100
	public static final int CMD_PICTURE_GETCONTRAST = CMD_PICTURE_BASE + 0x05;//4101
	public static final int CMD_PICTURE_SETSATURATION = CMD_PICTURE_BASE +0x06;//4102
	public static final int CMD_PICTURE_GETSATURATION = CMD_PICTURE_BASE + 0x07;//4103
	public static final int CMD_PICTURE_SETSHARPNESS = CMD_PICTURE_BASE + 0x08;//4104
	public static final int CMD_PICTURE_GETSHARPNESS = CMD_PICTURE_BASE + 0x09;//4105
	public static final int CMD_PICTURE_SETHUE = CMD_PICTURE_BASE + 0x0a;//4106
	public static final int CMD_PICTURE_GETHUE= CMD_PICTURE_BASE + 0x0b;//4107
	public static final int CMD_PICTURE_SETBACKLIGHT = CMD_PICTURE_BASE + 0x0c;//4108
	public static final int CMD_PICTURE_GETBACKLIGHT = CMD_PICTURE_BASE + 0x0d;//4109
	public static final int CMD_PICTURE_SETBACKLIGHTENABLE = CMD_PICTURE_BASE + 0x0e;//4110
	public static final int CMD_PICTURE_GETBACKLIGHTENABLE = CMD_PICTURE_BASE + 0x0f;//4111
	public static final int CMD_PICTURE_SETCOLORTEMP = CMD_PICTURE_BASE + 0x10;//4112
	public static final int CMD_PICTURE_GETCOLORTEMP = CMD_PICTURE_BASE + 0x11;//4113
	public static final int CMD_PICTURE_SETCOLORTEMPDATA= CMD_PICTURE_BASE + 0x12;//4114
	public static final int CMD_PICTURE_GETCOLORTEMPDATA= CMD_PICTURE_BASE + 0x13;//4115
	public static final int CMD_PICTURE_SETCOLORSYSTEM = CMD_PICTURE_BASE + 0x14;//4116
	public static final int CMD_PICTURE_GETCOLORSYSTEM= CMD_PICTURE_BASE + 0x15;//4117
	public static final int CMD_PICTURE_SETCOLORGAIN = CMD_PICTURE_BASE + 0x16;//4118
	public static final int CMD_PICTURE_GETCOLORGAIN = CMD_PICTURE_BASE + 0x17;//4119
	public static final int CMD_PICTURE_SETFILMMODE= CMD_PICTURE_BASE + 0x18;//4120
	public static final int CMD_PICTURE_GETFILMMODE= CMD_PICTURE_BASE + 0x19;//4121
	public static final int CMD_PICTURE_SETDEBLOCKING = CMD_PICTURE_BASE +0x1a;//4122
	public static final int CMD_PICTURE_GETDEBLOCKING = CMD_PICTURE_BASE + 0x1b;//4123
	public static final int CMD_PICTURE_SETDERINGING = CMD_PICTURE_BASE +0x1c;//4124
	public static final int CMD_PICTURE_GETDERINGING = CMD_PICTURE_BASE + 0x1d;//4125
	public static final int CMD_PICTURE_SETFLESHTONE= CMD_PICTURE_BASE + 0x1e;//4126
	public static final int CMD_PICTURE_GETFLESHTONE= CMD_PICTURE_BASE + 0x1f;//4127
	public static final int CMD_PICTURE_SETNR= CMD_PICTURE_BASE + 0x20;//4128
	public static final int CMD_PICTURE_GETNR= CMD_PICTURE_BASE + 0x21;//4129
	/**
	 * Offsets 0x22 and 0x23 are skipped, so the MEMC level setter starts at 0x1024 = 4132 and its
	 * getter is 0x1025 = 4133.
	 */
	public static final int CMD_PICTURE_SETMEMCLEVEL= CMD_PICTURE_BASE + 0x24;
	public static final int CMD_PICTURE_GETMEMCLEVEL= CMD_PICTURE_BASE + 0x25;
	public static final int CMD_PICTURE_SETDCIENABLE= CMD_PICTURE_BASE + 0x26;
	public static final int CMD_PICTURE_GETDCIENABLE= CMD_PICTURE_BASE + 0x27;
	/**
	 * From here the getter is declared first but keeps the higher offset: GETDYNAMICBLENABLE is
	 * 0x1029 = 4137 and SETDYNAMICBLENABLE is 0x1028 = 4136. This layout continues through the
	 * ASPECT pair at 0x34 and 0x35.
	 */
	public static final int CMD_PICTURE_GETDYNAMICBLENABLE= CMD_PICTURE_BASE + 0x29;
	public static final int CMD_PICTURE_SETDYNAMICBLENABLE= CMD_PICTURE_BASE + 0x28;
	public static final int CMD_PICTURE_GETBLEXTENDENABLE= CMD_PICTURE_BASE + 0x2b;
	public static final int CMD_PICTURE_SETBLEXTENDENABLE= CMD_PICTURE_BASE + 0x2a;
	public static final int CMD_PICTURE_GETDEMOMODE= CMD_PICTURE_BASE + 0x2d;
	public static final int CMD_PICTURE_SETDEMOMODE= CMD_PICTURE_BASE + 0x2c;
	public static final int CMD_PICTURE_GETOVERSCANENABLE= CMD_PICTURE_BASE + 0x2f;
	public static final int CMD_PICTURE_SETOVERSCANENABLE= CMD_PICTURE_BASE + 0x2e;
	public static final int CMD_PICTURE_GETGAMEMODEENABLE= CMD_PICTURE_BASE + 0x31;
	public static final int CMD_PICTURE_SETGAMEMODEENABLE= CMD_PICTURE_BASE + 0x30;
	public static final int CMD_PICTURE_GETPCMODE= CMD_PICTURE_BASE + 0x33;
	public static final int CMD_PICTURE_SETPCMODE= CMD_PICTURE_BASE + 0x32;
	public static final int CMD_PICTURE_GETASPECT= CMD_PICTURE_BASE + 0x35;
	public static final int CMD_PICTURE_SETASPECT= CMD_PICTURE_BASE + 0x34;
	/**
	 * GETAVAILASPECT takes 0x36 alone, which moves the following setters onto odd offsets:
	 * SETFREEZE is 0x1037 = 4151 and GETFREEZE is 0x1038 = 4152.
	 */
	public static final int CMD_PICTURE_GETAVAILASPECT= CMD_PICTURE_BASE + 0x36;
	public static final int CMD_PICTURE_SETFREEZE= CMD_PICTURE_BASE + 0x37;
	public static final int CMD_PICTURE_GETFREEZE= CMD_PICTURE_BASE + 0x38;
	public static final int CMD_PICTURE_SETHDMICOLORRANGE= CMD_PICTURE_BASE + 0x39;
	public static final int CMD_PICTURE_GETHDMICOLORRANGE= CMD_PICTURE_BASE + 0x3a;
	/**
	 * The read-only queries at 0x3b to 0x3e each occupy a single offset and have no setter
	 * partner. This shifts the following pairs back to odd setters, starting with
	 * SETMATRIXBACKLIGHT at 0x3f.
	 */
	public static final int CMD_PICTURE_GETLSADCCHANNELVALUE= CMD_PICTURE_BASE + 0x3b;
	public static final int CMD_PICTURE_GETBRIGHTNESSHISTOGRAM= CMD_PICTURE_BASE + 0x3c;
	public static final int CMD_PICTURE_GETPIXNUMDISTR= CMD_PICTURE_BASE + 0x3d;
	public static final int CMD_PICTURE_GETAVRBRIGHTNESS= CMD_PICTURE_BASE + 0x3e;
	public static final int CMD_PICTURE_SETMATRIXBACKLIGHT= CMD_PICTURE_BASE + 0x3f;
	public static final int CMD_PICTURE_GETMATRIXBACKLIGHT= CMD_PICTURE_BASE + 0x40;
	public static final int CMD_PICTURE_SETSRLEVEL= CMD_PICTURE_BASE + 0x41;
	public static final int CMD_PICTURE_GETSRLEVEL= CMD_PICTURE_BASE + 0x42;
	public static final int CMD_PICTURE_SETSCOPE= CMD_PICTURE_BASE + 0x43;
	public static final int CMD_PICTURE_GETSCOPE= CMD_PICTURE_BASE + 0x44;
	/**
	 * The HDR codes fill 0x45 to 0x4a. GETHDRINFO (0x47) and GETHDRTYPE (0x48), however, are
	 * declared much further down, so these lines alone show an apparent gap at 0x47 and 0x48 that
	 * is already taken.
	 */
	public static final int CMD_PICTURE_SETHDRFIXMODE= CMD_PICTURE_BASE + 0x45;
	public static final int CMD_PICTURE_GETHDRFIXMODE= CMD_PICTURE_BASE + 0x46;
	public static final int CMD_PICTURE_SETHDRENABLE= CMD_PICTURE_BASE + 0x49;
	public static final int CMD_PICTURE_GETHDRENABLE= CMD_PICTURE_BASE + 0x4a;
	public static final int CMD_PICTURE_SETCAPTUREEN= CMD_PICTURE_BASE + 0x4b;
	public static final int CMD_PICTURE_SETCAPTURE= CMD_PICTURE_BASE + 0x4c;
	public static final int CMD_PICTURE_SETPIXELPICTURE= CMD_PICTURE_BASE + 0x4d;
	public static final int CMD_PICTURE_SETPQMODULE= CMD_PICTURE_BASE + 0x4e;
	public static final int CMD_PICTURE_GETPQMODULE= CMD_PICTURE_BASE + 0x4f;
	public static final int CMD_PICTURE_GETREALCLRSYS= CMD_PICTURE_BASE + 0x50;
	public static final int CMD_PICTURE_GETDIMSTRENGTHINFO= CMD_PICTURE_BASE + 0x51;
	public static final int CMD_PICTURE_SETDIMSTRENGTHLEVEL= CMD_PICTURE_BASE + 0x52;
	public static final int CMD_PICTURE_GETDIMSTRENGTHLEVEL= CMD_PICTURE_BASE + 0x53;
	public static final int CMD_PICTURE_SETLOCALDIMMINGENABLE= CMD_PICTURE_BASE + 0x54;	
	public static final int CMD_PICTURE_GETLOCALDIMMINGENABLE= CMD_PICTURE_BASE + 0x55;
	public static final int CMD_PICTURE_SETLOCALDIMMINGDEMOMODE= CMD_PICTURE_BASE + 0x56;
	public static final int CMD_PICTURE_GETLOCALDIMMINGDEMOMODE= CMD_PICTURE_BASE + 0x57;
	public static final int CMD_PICTURE_GETLOCALDIMMINGDATA= CMD_PICTURE_BASE + 0x58;
	public static final int CMD_PICTURE_SETINPUTCSCTYPE= CMD_PICTURE_BASE + 0x59;
	public static final int CMD_PICTURE_GETPIXELRGBINFO= CMD_PICTURE_BASE + 0x5a;
	public static final int CMD_PICTURE_SETMEMCDELAY= CMD_PICTURE_BASE + 0x5b;
	public static final int CMD_PICTURE_GETMEMCDELAY= CMD_PICTURE_BASE + 0x5c;
	/**
	 * AMBILIGHT ends at 0x5e. GETREGIONAVRRGB (0x5f) is declared after SETDISPLAYOFFSET (0x60), so
	 * offsets 0x5d through 0x61 are contiguous: 4189, 4190, 4191, 4192 and 4193.
	 */
	public static final int CMD_PICTURE_SETAMBILIGHT= CMD_PICTURE_BASE + 0x5d;
	public static final int CMD_PICTURE_GETAMBILIGHT= CMD_PICTURE_BASE + 0x5e;
	public static final int CMD_PICTURE_SETDISPLAYOFFSET= CMD_PICTURE_BASE + 0x60;	
	public static final int  CMD_PICTURE_GETREGIONAVRRGB=CMD_PICTURE_BASE + 0x5f;	
	public static final int CMD_PICTURE_GETMICRODIMDATA= CMD_PICTURE_BASE + 0x61;	
	public static final int CMD_PICTURE_SETWSSENABLE= CMD_PICTURE_BASE + 0x62;
	public static final int CMD_PICTURE_GETWSSENABLE= CMD_PICTURE_BASE + 0x63;	
	/**
	 * The Europe ambilight pair again declares the getter first with the higher offset: GET is
	 * 0x1065 = 4197 and SET is 0x1064 = 4196. The regional average query follows at 0x1066 = 4198.
	 */
	public static final int CMD_PICTURE_GETEUROPEAMBILIGHT=CMD_PICTURE_BASE + 0x65;	
	public static final int CMD_PICTURE_SETEUROPEAMBILIGHT= CMD_PICTURE_BASE + 0x64;	
	public static final int  CMD_PICTURE_GETEUROPEREGIONAVRRGB=CMD_PICTURE_BASE + 0x66;
	public static final int CMD_PICTURE_SETODENABLE= CMD_PICTURE_BASE + 0x67;
	public static final int CMD_PICTURE_GETODENABLE= CMD_PICTURE_BASE + 0x68;
	/**
	 * GETHISTGRAM at 0x1069 = 4201 is the highest offset in the run that began at zero. Offsets
	 * 0x6a to 0x6f are unassigned before the 0x70 and 0x71 codes below.
	 */
	public static final int CMD_PICTURE_GETHISTGRAM= CMD_PICTURE_BASE + 0x69;
	/**
	 * These two fill offsets 0x48 (4168) and 0x47 (4167) inside the HDR run, between GETHDRFIXMODE
	 * at 0x46 and SETHDRENABLE at 0x49.
	 */
	public static final int CMD_PICTURE_GETHDRTYPE= CMD_PICTURE_BASE +0x48; 
	public static final int CMD_PICTURE_GETHDRINFO= CMD_PICTURE_BASE +0x47;
	/**
	 * Adds 0xE144 to the picture base, giving 0xF144 = 61764. That value lies outside the picture
	 * block 0x1000 to 0x1FFF and 68 above CMD_EXTRA_CUSTOMER_BASE (0xF100 = 61696). A family test
	 * such as code >> 12 == 1 does not classify it as a picture code, because 61764 >> 12 = 15.
	 */
	public static final int CMD_PICTURE_SETBACKLIGHCUSTOMER=CMD_PICTURE_BASE + 0xE144;//61764
	/**
	 * 0x1070 = 4208 and 0x1071 = 4209 are the last picture offsets declared, still below the
	 * picture customer base 0x1800.
	 */
	public static final int CMD_PICTURE_GETDCIHEBSCURVE=CMD_PICTURE_BASE + 0x70; 
	public static final int CMD_PICTURE_GETDYNAMICVURVEDATA=CMD_PICTURE_BASE + 0x71; 

	/**
	 * 0x1000 + 0x800 = 6144. The picture customer range therefore runs up to 0x1FFF = 8191, just
	 * below the audio base 8192.
	 */
	public static final int CMD_PICTURE_CUSTOMER_BASE = 0x1800;//6144

	/**
	 * Audio codes are the audio base plus an offset, so 0x2000 >> 12 = 2 identifies the family for
	 * every in-block audio code.
	 */
	private static final int CMD_AUDIO_BASE = 0x2000;//8192
	public static final int CMD_AUDIO_SETSOUNDMODE = CMD_AUDIO_BASE;//8192
	
	/**
	 * Audio pairs are set-even/get-odd from 0x00 to 0x0f. Offsets 0x10 and 0x11 are skipped, so
	 * the SPDIF enable setter starts at 0x2012 = 8210.
	 */
	public static final int CMD_AUDIO_GETSOUNDMODE = CMD_AUDIO_BASE + 0x1;//8193
	public static final int CMD_AUDIO_SETHANGMODE = CMD_AUDIO_BASE + 0x02;
	public static final int CMD_AUDIO_GETHANGMODE = CMD_AUDIO_BASE + 0x03;
	public static final int CMD_AUDIO_SETINPUTVOLUME = CMD_AUDIO_BASE + 0x04;
	public static final int CMD_AUDIO_GETINPUTVOLUME = CMD_AUDIO_BASE + 0x05;
	public static final int CMD_AUDIO_SETVOLUME = CMD_AUDIO_BASE + 0x06;
	public static final int CMD_AUDIO_GETVOLUME = CMD_AUDIO_BASE + 0x07;
	public static final int CMD_AUDIO_SETSTEREOMODE = CMD_AUDIO_BASE + 0x08;
	public static final int CMD_AUDIO_GETSTEREOMODE = CMD_AUDIO_BASE + 0x09;
	public static final int CMD_AUDIO_SETAVSYNC = CMD_AUDIO_BASE + 0x0a;
	public static final int CMD_AUDIO_GETAVSYNC = CMD_AUDIO_BASE + 0x0b;
	public static final int CMD_AUDIO_SETSPEAKEROUTPUT = CMD_AUDIO_BASE + 0x0c;
	public static final int CMD_AUDIO_GETSPEAKEROUTPUT= CMD_AUDIO_BASE + 0x0d;
	public static final int CMD_AUDIO_SETMUTE= CMD_AUDIO_BASE + 0xe;
	public static final int CMD_AUDIO_GETMUTE= CMD_AUDIO_BASE + 0xf;
	public static final int CMD_AUDIO_SETSPDIFENABLE= CMD_AUDIO_BASE + 0x12;
	public static final int CMD_AUDIO_GETSPDIFENABLE= CMD_AUDIO_BASE + 0x13;
	public static final int CMD_AUDIO_SETSPDIFMODE= CMD_AUDIO_BASE + 0x14;
	public static final int CMD_AUDIO_GETSPDIFMODE= CMD_AUDIO_BASE + 0x15;
	public static final int CMD_AUDIO_SETDOLBYMODE= CMD_AUDIO_BASE + 0x16;
	public static final int CMD_AUDIO_GETDOLBYMODE= CMD_AUDIO_BASE + 0x17;	
	public static final int CMD_AUDIO_SETARCMODE= CMD_AUDIO_BASE + 0x18;
	public static final int CMD_AUDIO_GETARCMODE= CMD_AUDIO_BASE + 0x19;
	/**
	 * GETARCSUPPORTED takes 0x1a alone, so the ARC enable pair is set-odd/get-even: 0x1b = 8219
	 * and 0x1c = 8220. SETARCVOLUME at 0x1d has no getter, and the pairs after it return to even
	 * setters from SUBWOOFERENABLE at 0x1e.
	 */
	public static final int CMD_AUDIO_GETARCSUPPORTED= CMD_AUDIO_BASE + 0x1a;
	public static final int CMD_AUDIO_SETARCENABLE= CMD_AUDIO_BASE + 0x1b;
	public static final int CMD_AUDIO_GETARCENABLE= CMD_AUDIO_BASE + 0x1C;
	public static final int CMD_AUDIO_SETARCVOLUME= CMD_AUDIO_BASE + 0x1d;
	public static final int CMD_AUDIO_SETSUBWOOFERENABLE= CMD_AUDIO_BASE + 0x1e;
	public static final int CMD_AUDIO_GETSUBWOOFERENABLE= CMD_AUDIO_BASE + 0x1f;
	public static final int CMD_AUDIO_SETSUBWOOFERVOL= CMD_AUDIO_BASE + 0x20;
	public static final int CMD_AUDIO_GETSUBWOOFERVOL= CMD_AUDIO_BASE + 0x21;
	public static final int CMD_AUDIO_SETPRESCALE= CMD_AUDIO_BASE + 0x22;
	public static final int CMD_AUDIO_GETPRESCALE= CMD_AUDIO_BASE + 0x23;
	public static final int CMD_AUDIO_SETAMPMUTE= CMD_AUDIO_BASE + 0x24;
	public static final int CMD_AUDIO_GETAMPMUTE= CMD_AUDIO_BASE + 0x25;
	public static final int CMD_AUDIO_SETEFFECTPARAMETER= CMD_AUDIO_BASE + 0x26;
	public static final int CMD_AUDIO_GETEFFECTPARAMETER= CMD_AUDIO_BASE + 0x27;
	public static final int CMD_AUDIO_SETADVANCEDEFFECTPARAMETER= CMD_AUDIO_BASE + 0x28;
	public static final int CMD_AUDIO_GETADVANCEDEFFECTPARAMETER= CMD_AUDIO_BASE + 0x29;
	public static final int CMD_AUDIO_SETAUDIODEV= CMD_AUDIO_BASE + 0x2a;
	public static final int CMD_AUDIO_GETAUDIODEV= CMD_AUDIO_BASE + 0x2b;
	/**
	 * The AVC attribute pair at 0x2c and 0x2d ends the consecutive run. The next audio codes jump
	 * to 0x3d and 0x801, leaving 0x2e to 0x3c unassigned.
	 */
	public static final int CMD_AUDIO_SETAVCATTR= CMD_AUDIO_BASE + 0x2c;
	public static final int CMD_AUDIO_GETAVCATTR= CMD_AUDIO_BASE + 0x2d;
	/**
	 * These four are 0x2000 + 0x801 through 0x804, that is 10241 to 10244. That places them just
	 * above CMD_AUDIO_CUSTOMER_BASE (0x2800 = 10240), inside the range that constant starts. The
	 * setter holds the lower offset: SETLINEOUTSTATE is 0x2801 and GETLINEOUTSTATE is 0x2802.
	 */
	public static final int CMD_AUDIO_GETAUDIOOUTPUTSTATE = CMD_AUDIO_BASE + 0x804;//10244
	public static final int CMD_AUDIO_SETAUDIOOUTPUTSTATE = CMD_AUDIO_BASE + 0x803;//10243
	public static final int CMD_AUDIO_GETLINEOUTSTATE = CMD_AUDIO_BASE + 0x802;//10242
	public static final int CMD_AUDIO_SETLINEOUTSTATE = CMD_AUDIO_BASE + 0x801;//10241
	
	/**
	 * Declared before the track codes but numbered after them. The track queries are 0x3d to 0x3f
	 * (8253 to 8255), this query is 0x40 (8256), and the user mute is 0x41 (8257).
	 */
	public static final int CMD_AUDIO_GETAUDIOSTREAMINFO = CMD_AUDIO_BASE + 0x40;//8256
	
	public static final int CMD_AUDIO_GETTRACKINFO = CMD_AUDIO_BASE + 0x3D;//8253
	public static final int CMD_AUDIO_GETTRACKATTR = CMD_AUDIO_BASE + 0x3E;//8254
	public static final int CMD_AUDIO_GETTRACKPRESCALE = CMD_AUDIO_BASE + 0x3F;//8255
	public static final int CMD_AUDIO_SETUSRAUDIOMUTE = CMD_AUDIO_BASE + 0x41;//8257
	/**
	 * 0x2000 + 0x800 = 10240. Apart from the four output-state codes above, the standard audio
	 * offsets stay at or below 0x41.
	 */
	public static final int CMD_AUDIO_CUSTOMER_BASE = 0x2800;//10240

	/**
	 * Channel codes use every offset from 0x00 to 0x32 without gaps, in declaration order, so the
	 * decimal comments can be checked by counting: 0x32 = 50 gives 24576 + 50 = 24626.
	 */
	private static final int CMD_CHANNEL_BASE = 0x6000;//24576
	public static final int CMD_CHANNEL_GETMAXTUNERFREQ = CMD_CHANNEL_BASE;//24576
	public static final int CMD_CHANNEL_GETMINTUNERFREQ = CMD_CHANNEL_BASE + 0x1;//24577
	/**
	 * The auto and manual scan variants occupy 0x2 to 0x5. They are followed by pause, resume,
	 * status, current frequency, end-manual and exit codes, up to 0xb = 24587.
	 */
	public static final int CMD_CHANNEL_AUTOSCANBYFULLBAND = CMD_CHANNEL_BASE + 0x2;//24578
	public static final int CMD_CHANNEL_AUTOSCANBYSPECIFEDBAND= CMD_CHANNEL_BASE + 0x3;//24579
	public static final int CMD_CHANNEL_MANUALSCANBYSPECIFEDBAND = CMD_CHANNEL_BASE + 0x4;//24580
	public static final int CMD_CHANNEL_MANUALSCANBYFULLBAND = CMD_CHANNEL_BASE + 0x5;//24581
	public static final int CMD_CHANNEL_PAUSESCAN= CMD_CHANNEL_BASE + 0x6;//24582
	public static final int CMD_CHANNEL_RESUMESCAN = CMD_CHANNEL_BASE + 0x7;//24583
	public static final int CMD_CHANNEL_GETSCANSTATUS= CMD_CHANNEL_BASE + 0x8;//24584
	public static final int CMD_CHANNEL_GETCURRENTFREQ  = CMD_CHANNEL_BASE + 0x9;//24585
	public static final int CMD_CHANNEL_ENDMANNUALSCAN =CMD_CHANNEL_BASE + 0xa;//24586
	public static final int CMD_CHANNEL_EXITSCAN= CMD_CHANNEL_BASE + 0xb;//24587
	public static final int CMD_CHANNEL_FINETUNE= CMD_CHANNEL_BASE + 0xc;//24588
	public static final int CMD_CHANNEL_SETAFT = CMD_CHANNEL_BASE + 0xd;//24589
	public static final int CMD_CHANNEL_GETAFT = CMD_CHANNEL_BASE + 0xe;//24590
	public static final int CMD_CHANNEL_GETPROGLIST= CMD_CHANNEL_BASE + 0xf;//24591
	public static final int CMD_CHANNEL_GETCURPROGNUMBER =  CMD_CHANNEL_BASE + 0x10;//24592
	public static final int CMD_CHANNEL_GETPROGIINFO= CMD_CHANNEL_BASE + 0x11;//24593
	public static final int CMD_CHANNEL_GETAVAILPROGCOUNT= CMD_CHANNEL_BASE + 0x12;//24594
	public static final int CMD_CHANNEL_SETCHNSWITCHMODE= CMD_CHANNEL_BASE + 0x13;//24595
	public static final int CMD_CHANNEL_GETCHNSWITCHMODE= CMD_CHANNEL_BASE + 0x14;//24596
	/**
	 * Program selection and navigation take the consecutive offsets 0x15 through 0x19 (24597 to
	 * 24601). None of these forms a set/get pair.
	 */
	public static final int CMD_CHANNEL_SELECTPROG= CMD_CHANNEL_BASE + 0x15;//24597
	public static final int CMD_CHANNEL_SELECTPROGDEFAULT= CMD_CHANNEL_BASE + 0x16;//24598
	public static final int CMD_CHANNEL_PROGRETURN= CMD_CHANNEL_BASE + 0x17;//24599
	public static final int CMD_CHANNEL_PROGUP= CMD_CHANNEL_BASE + 0x18;//24600
	public static final int CMD_CHANNEL_PROGDOWN= CMD_CHANNEL_BASE + 0x19;//24601
	public static final int CMD_CHANNEL_SETCOLORSYSTEM= CMD_CHANNEL_BASE + 0x1a;//24602
	public static final int CMD_CHANNEL_GETCOLORSYSTEM= CMD_CHANNEL_BASE + 0x1b;//24603
	public static final int CMD_CHANNEL_SETAUDIOSYSTEM= CMD_CHANNEL_BASE + 0x1c;//24604
	public static final int CMD_CHANNEL_GETAUDIOSYSTEM= CMD_CHANNEL_BASE + 0x1d;//24605
	public static final int CMD_CHANNEL_SETMTSMODE= CMD_CHANNEL_BASE + 0x1e;//24606
	public static final int CMD_CHANNEL_GETMTSMODE= CMD_CHANNEL_BASE + 0x1f;//24607
	public static final int CMD_CHANNEL_GETMTSMODELIST= CMD_CHANNEL_BASE + 0x20;//24608
	public static final int CMD_CHANNEL_SETFREQ= CMD_CHANNEL_BASE + 0x21;//24609
	public static final int CMD_CHANNEL_GETCURBAND= CMD_CHANNEL_BASE + 0x22;//24610
	public static final int CMD_CHANNEL_SETVOLOFFSET= CMD_CHANNEL_BASE + 0x23;//24611
	public static final int CMD_CHANNEL_GETVOLOFFSET= CMD_CHANNEL_BASE + 0x24;//24612
	public static final int CMD_CHANNEL_FAVORITE= CMD_CHANNEL_BASE + 0x25;//24613
	public static final int CMD_CHANNEL_DELETE= CMD_CHANNEL_BASE + 0x26;//24614
	public static final int CMD_CHANNEL_SKIP= CMD_CHANNEL_BASE + 0x27;//24615
	public static final int CMD_CHANNEL_SETLOCK= CMD_CHANNEL_BASE + 0x28;//24616
	public static final int CMD_CHANNEL_GETLOCK= CMD_CHANNEL_BASE + 0x29;//24617
	public static final int CMD_CHANNEL_RENAME= CMD_CHANNEL_BASE + 0x2a;//24618
	public static final int CMD_CHANNEL_SWAP= CMD_CHANNEL_BASE + 0x2b;//24619
	public static final int CMD_CHANNEL_CLEARALL= CMD_CHANNEL_BASE + 0x2c;//24620
	public static final int CMD_CHANNEL_SETTUNERMODE= CMD_CHANNEL_BASE + 0x2d;//24621
	public static final int CMD_CHANNEL_GETTUNERMODE= CMD_CHANNEL_BASE + 0x2e;//24622
	/**
	 * Each count query sits just before its matching info query: favorite count at 0x2f and info
	 * at 0x30, unskip count at 0x31 and info at 0x32.
	 */
	public static final int CMD_CHANNEL_GETFAVORITECOUNT= CMD_CHANNEL_BASE + 0x2f;//24623
	public static final int CMD_CHANNEL_GETSELFAVORITEINFO= CMD_CHANNEL_BASE + 0x30;//24624
	public static final int CMD_CHANNEL_GETUNSKIPCOUNT= CMD_CHANNEL_BASE + 0x31;//24625
	public static final int CMD_CHANNEL_GETUNSKIPINFO= CMD_CHANNEL_BASE + 0x32;//24626
	
	/**
	 * 0x6000 + 0x800 = 26624. The highest standard channel code, 24626, leaves 0x6033 to 0x67FF
	 * unassigned below it.
	 */
	public static final int CMD_CHANNEL_CUSTOMER_BASE = 0x6800;//26624

	/**
	 * 3D codes are set-even/get-odd pairs from 0x0 to 0x9, with the status query alone at 0xa =
	 * 12298.
	 */
	private static final int CMD_3D_BASE = 0x3000;//12288
	public static final int CMD_3D_SET3DMODE = CMD_3D_BASE ;//12288
	public static final int CMD_3D_GET3DMODE = CMD_3D_BASE + 0x1;//12289
	public static final int CMD_3D_SETSWITCHLR = CMD_3D_BASE + 0x2;//12290
	public static final int CMD_3D_GETSWITCHLR = CMD_3D_BASE + 0x3;//12291
	public static final int CMD_3D_SETDEPTH = CMD_3D_BASE + 0x4;//12292
	public static final int CMD_3D_GETDEPTH = CMD_3D_BASE + 0x5;//12293
	public static final int CMD_3D_SETVIEW = CMD_3D_BASE + 0x6;//12294
	public static final int CMD_3D_GETVIEW = CMD_3D_BASE + 0x7;//12295
	public static final int CMD_3D_SET3DTO2D = CMD_3D_BASE + 0x8;//12296
	public static final int CMD_3D_GET3DTO2D = CMD_3D_BASE + 0x9;//12297
	public static final int CMD_3D_GET3DSTATUS= CMD_3D_BASE + 0xa;//12298
	/**
	 * 0x3000 + 0x800 = 14336, below the PC-setting base 0x4000 = 16384.
	 */
	public static final int CMD_3D_CUSTOMER_BASE = 0x3800;//14336
	
	/**
	 * The CEC block puts the getter first: GETUISTATUS is at offset 0 and SETUISTATUS at 1. The
	 * remaining CEC codes are single commands without a set/get partner.
	 */
	private static final int CMD_CEC_BASE = 0x5000;//20480
	public static final int CMD_CEC_GETUISTATUS= CMD_CEC_BASE ;//20480
	public static final int CMD_CEC_SETUISTATUS= CMD_CEC_BASE + 0x1;//20481
	public static final int CMD_CEC_SETUICOMMAND= CMD_CEC_BASE + 0x2;//20482
	public static final int CMD_CEC_DEBUG= CMD_CEC_BASE + 0x3;//20483
	public static final int CMD_CEC_GETDEVLIST= CMD_CEC_BASE + 0x4;//20484
	public static final int CMD_CEC_REQUESTMENU= CMD_CEC_BASE + 0x5;//20485
	public static final int CMD_CEC_SELECTDEVICE= CMD_CEC_BASE + 0x6;//20486
	public static final int CMD_CEC_SETMENULAG= CMD_CEC_BASE + 0x7;//20487
	public static final int CMD_CEC_BROADVENDORID= CMD_CEC_BASE + 0x8;//20488
	/**
	 * 0x5000 + 0x9 = 20489, the last CEC offset. It has no decimal comment, but the arithmetic
	 * matches the lines above.
	 */
	public static final int CMD_CEC_SENDCECCMD = CMD_CEC_BASE + 0x9;
	/**
	 * 0x5000 + 0x800 = 22528.
	 */
	public static final int CMD_CEC_CUSTOMER_BASE = 0x5800;//22528
	
	/**
	 * Source codes run consecutively from 0x00 through 0x26. Offset 0x27 is skipped, and the
	 * teletext-language pair resumes at 0x28 = 28712.
	 */
	private static final int CMD_SOURCE_BASE = 0x7000;//28672
	public static final int CMD_SOURCE_SELECTSOURCE = CMD_SOURCE_BASE;//28672
	public static final int CMD_SOURCE_DESELECTSOURCE = CMD_SOURCE_BASE + 0x1;//28673
	public static final int CMD_SOURCE_GETCURSOURCEID = CMD_SOURCE_BASE + 0x2;//28674
	public static final int CMD_SOURCE_SETWINDOWRECT = CMD_SOURCE_BASE + 0x3;//28675
	public static final int CMD_SOURCE_GETWINDOWRECT= CMD_SOURCE_BASE + 0x4;//28676
	public static final int CMD_SOURCE_GETSELECTSOURCEID= CMD_SOURCE_BASE + 0x5;//28677
	public static final int CMD_SOURCE_SETBOOTSOURCE= CMD_SOURCE_BASE + 0x6;//28678
	public static final int CMD_SOURCE_GETBOOTSOURCE= CMD_SOURCE_BASE + 0x7;//28679
	public static final int CMD_SOURCE_GETSOURCELIST= CMD_SOURCE_BASE + 0x8;//28680
	public static final int CMD_SOURCE_GETAVAILSOURCELIST= CMD_SOURCE_BASE + 0x9;//28681
	public static final int CMD_SOURCE_GETTIMMINGINFO= CMD_SOURCE_BASE + 0xa;//28682
	public static final int CMD_SOURCE_GETSIGNALSTATUS = CMD_SOURCE_BASE + 0xb;//28683
	public static final int CMD_SOURCE_GETDVIMODE= CMD_SOURCE_BASE + 0xc;//28684
	public static final int CMD_SOURCE_SETDUALDISPLAY= CMD_SOURCE_BASE + 0xd;//28685
	public static final int CMD_SOURCE_SETDISPLAYONLEFT= CMD_SOURCE_BASE + 0xe;//28686
	public static final int CMD_SOURCE_SETFOCUSWINDOW= CMD_SOURCE_BASE + 0xf;//28687
	/**
	 * Teletext codes fill 0x10 to 0x16 (28688 to 28694) and closed-caption codes fill 0x17 to 0x1e
	 * (28695 to 28702). Each group is contiguous.
	 */
	public static final int CMD_SOURCE_SHOWTELETEXT= CMD_SOURCE_BASE + 0x10;//28688
	public static final int CMD_SOURCE_ISTELETEXTVISIBLE= CMD_SOURCE_BASE + 0x11;//28689
	public static final int CMD_SOURCE_SETTELETEXTCOMMAND= CMD_SOURCE_BASE + 0x12;//28690
	public static final int CMD_SOURCE_SETTELETEXTSURFACE= CMD_SOURCE_BASE + 0x13;//28691
	public static final int CMD_SOURCE_GETTELETEXTCURRENT= CMD_SOURCE_BASE + 0x14;//28692
	public static final int CMD_SOURCE_GETTELETEXTLIST= CMD_SOURCE_BASE + 0x15;//28693
	public static final int CMD_SOURCE_GETCURTTXAVAILABLE= CMD_SOURCE_BASE + 0x16;//28694
	public static final int CMD_SOURCE_SETENABLECC= CMD_SOURCE_BASE + 0x17;//28695
	public static final int CMD_SOURCE_GETENABLECC= CMD_SOURCE_BASE + 0x18;//28696
	public static final int CMD_SOURCE_SHOWCC= CMD_SOURCE_BASE + 0x19;//28697
	public static final int CMD_SOURCE_ISCCVISIBLE= CMD_SOURCE_BASE + 0x1a;//28698
	public static final int CMD_SOURCE_SETCCCHANNEL= CMD_SOURCE_BASE + 0x1b;//28699
	public static final int CMD_SOURCE_GETCCCHANNEL= CMD_SOURCE_BASE + 0x1c;//28700
	public static final int CMD_SOURCE_SETCCSURFACE= CMD_SOURCE_BASE + 0x1d;//28701
	public static final int CMD_SOURCE_GETCCVCHIP= CMD_SOURCE_BASE + 0x1e;//28702
	public static final int CMD_SOURCE_GETGRAPHICMODE= CMD_SOURCE_BASE + 0x1f;//28703
	/**
	 * The MHL codes are split. Status and in-use sit at 0x20 and 0x21, then the RCP key (0x22) and
	 * video definition (0x23) come before MHL signal and CBUS status at 0x24 and 0x25.
	 */
	public static final int CMD_SOURCE_GETMHLSTATUS= CMD_SOURCE_BASE + 0x20;//28704
	public static final int CMD_SOURCE_GETMHLINUSE= CMD_SOURCE_BASE + 0x21;//28705
	public static final int CMD_SOURCE_SENDRCPKEY= CMD_SOURCE_BASE + 0x22;//28706
	public static final int CMD_SOURCE_GETVIDEODEFINITION= CMD_SOURCE_BASE + 0x23;//28707
	public static final int CMD_SOURCE_GETMHLSIGNALSTATUS= CMD_SOURCE_BASE + 0x24;//28708
	public static final int CMD_SOURCE_GETMHLCBUSSTATUS= CMD_SOURCE_BASE + 0x25;//28709
	public static final int CMD_SOURCE_GETWINHANDLE= CMD_SOURCE_BASE + 0x26;//28710
    public static final int CMD_SOURCE_SETTTXLANGUAGE= CMD_SOURCE_BASE + 0x28;//28712
    public static final int CMD_SOURCE_GETTTXLANGUAGE= CMD_SOURCE_BASE + 0x29;//28713
    public static final int CMD_SOURCE_SHOWSUBTITLE= CMD_SOURCE_BASE + 0x2a;//28714
    /**
     * Offsets 0x2b and 0x2c form a create/destroy pair for aux access (28715 and 28716). They are
     * the highest standard source offsets.
     */
    public static final int CMD_SOURCE_CREATEAUXACCESS= CMD_SOURCE_BASE + 0x2b;//28715
    public static final int CMD_SOURCE_DESTORYAUXACCESS= CMD_SOURCE_BASE + 0x2c;//28716
	/**
	 * 0x7000 + 0x800 = 30720, just below the system base 0x8000.
	 */
	public static final int CMD_SOURCE_CUSTOMER_BASE = 0x7800;//30720
	
	/**
	 * The factory base 0x9000 sits just above the system customer range 0x8800 to 0x8FFF. Its
	 * offsets run from 0x00 to 0xa3, the widest standard run of any family here, and stay well
	 * below its customer base at 0x9800.
	 */
	private static final int CMD_FACTORY_BASE = 0x9000;//36864
	public static final int CMD_FACTORY_AUTOCALIBRATION = CMD_FACTORY_BASE;//36864
	/**
	 * Auto-calibration takes offset 0. The ADC gain/offset, color temperature and NLA point
	 * settings then follow a set-odd/get-even pattern, for example SETNLAPOINT at 0x5 and
	 * GETNLAPOINT at 0x6.
	 */
	public static final int CMD_FACTORY_SETADCGAINOFFSET= CMD_FACTORY_BASE + 0x1;//36865
	public static final int CMD_FACTORY_GETADCGAINOFFSET= CMD_FACTORY_BASE + 0x2;//36866
	public static final int CMD_FACTORY_SETCOLORTEMP = CMD_FACTORY_BASE + 0x3;//36867
	public static final int CMD_FACTORY_GETCOLORTEMP = CMD_FACTORY_BASE + 0x4;//36868
    public static final int CMD_FACTORY_SETNLAPOINT= CMD_FACTORY_BASE + 0x5;//36869
	public static final int CMD_FACTORY_GETNLAPOINT = CMD_FACTORY_BASE + 0x6;//36870
	public static final int CMD_FACTORY_SETOVERSCAN= CMD_FACTORY_BASE + 0x7;//36871
	public static final int CMD_FACTORY_GETOVERSCAN=  CMD_FACTORY_BASE + 0x8;//36872
	/**
	 * The LVDS, DDR, VBO, GMAC and USB3 clock settings are laid out as consecutive set/get pairs.
	 * For example, SETLVDSSPREADRATIO is 0x0d = 36877 and its getter is 0x0e = 36878.
	 */
	public static final int CMD_FACTORY_SETLVDSENABLE= CMD_FACTORY_BASE + 0x9;//36873
	public static final int CMD_FACTORY_GETLVDSENABLE= CMD_FACTORY_BASE + 0xa;//36874
	public static final int CMD_FACTORY_SETLVDSSPREADENABLE= CMD_FACTORY_BASE + 0xb;//36875
	public static final int CMD_FACTORY_GETLVDSSPREADENABLE=CMD_FACTORY_BASE + 0xc;//36876
	public static final int CMD_FACTORY_SETLVDSSPREADRATIO= CMD_FACTORY_BASE + 0xd;//36877
	public static final int CMD_FACTORY_GETLVDSSPREADRATIO= CMD_FACTORY_BASE + 0xe;//36878
	public static final int CMD_FACTORY_SETLVDSSPREADFREQ= CMD_FACTORY_BASE + 0xf;//36879
	public static final int CMD_FACTORY_GETLVDSSPREADFREQ= CMD_FACTORY_BASE + 0x10;//36880
	public static final int CMD_FACTORY_SETLVDSDRVCURRENT= CMD_FACTORY_BASE + 0x11;//36881
	public static final int CMD_FACTORY_GETLVDSDRVCURRENT= CMD_FACTORY_BASE + 0x12;//36882
	public static final int CMD_FACTORY_SETLVDSCOMVOLTAGE= CMD_FACTORY_BASE + 0x13;//36883
	public static final int CMD_FACTORY_GETLVDSCOMVOLTAGE= CMD_FACTORY_BASE + 0x14;//36884
	public static final int CMD_FACTORY_SETDDRSPREADENABLE= CMD_FACTORY_BASE + 0x15;//36885
	public static final int CMD_FACTORY_GETDDRSPREADENABLE= CMD_FACTORY_BASE + 0x16;//36886
	public static final int CMD_FACTORY_SETDDRSPREADRATIO= CMD_FACTORY_BASE + 0x17;//36887
	public static final int CMD_FACTORY_GETDDRSPREADRATIO= CMD_FACTORY_BASE + 0x18;//36888
	public static final int CMD_FACTORY_SETDDRSPREADFREQ= CMD_FACTORY_BASE + 0x19;//36889
	public static final int CMD_FACTORY_GETDDRSPREADFREQ= CMD_FACTORY_BASE + 0x1a;//36890
	public static final int CMD_FACTORY_SETGAMMA= CMD_FACTORY_BASE + 0x1b;//36891
	public static final int CMD_FACTORY_GETGAMMA= CMD_FACTORY_BASE + 0x1c;//36892
	public static final int CMD_FACTORY_SETTESTPATTERN= CMD_FACTORY_BASE + 0x1d;//36893
	public static final int CMD_FACTORY_GETTESTPATTERN= CMD_FACTORY_BASE + 0x1e;//36894
	public static final int CMD_FACTORY_SETAGINGMODE= CMD_FACTORY_BASE + 0x1f;//36895
	public static final int CMD_FACTORY_GETAGINGMODE= CMD_FACTORY_BASE + 0x20;//36896
	/**
	 * RESETNVM takes 0x21 alone. From SETPANELINDEX (0x22 = 36898) onward the setters therefore
	 * sit on even offsets, until SETAEFENABLE shifts them again.
	 */
	public static final int CMD_FACTORY_RESETNVM= CMD_FACTORY_BASE + 0x21;//36897
	public static final int CMD_FACTORY_SETPANELINDEX= CMD_FACTORY_BASE + 0x22;//36898
	public static final int CMD_FACTORY_GETPANELINDEX= CMD_FACTORY_BASE + 0x23;//36899
	public static final int CMD_FACTORY_SETATVINITIALCHANNEL= CMD_FACTORY_BASE + 0x24;//36900
	public static final int CMD_FACTORY_GETATVINITIALCHANNEL= CMD_FACTORY_BASE + 0x25;//36901
	public static final int CMD_FACTORY_SETPANELFLIPMIRROR= CMD_FACTORY_BASE + 0x26;//36902
	public static final int CMD_FACTORY_GETPANELFLIPMIRROR= CMD_FACTORY_BASE + 0x27;//36903
	public static final int CMD_FACTORY_SETWATCHDOG= CMD_FACTORY_BASE + 0x28;//36904
	public static final int CMD_FACTORY_GETWATCHDOG= CMD_FACTORY_BASE + 0x29;//36905
	public static final int CMD_FACTORY_SETUART= CMD_FACTORY_BASE + 0x2a;//36906
	public static final int CMD_FACTORY_GETUART= CMD_FACTORY_BASE + 0x2b;//36907
	public static final int CMD_FACTORY_SETOVERMODULATION= CMD_FACTORY_BASE + 0x2c;//36908
	public static final int CMD_FACTORY_GETOVERMODULATION= CMD_FACTORY_BASE + 0x2d;//36909
	public static final int CMD_FACTORY_SETFREQUENCYOFFSET= CMD_FACTORY_BASE + 0x2e;//36910
	public static final int CMD_FACTORY_GETFREQUENCYOFFSET= CMD_FACTORY_BASE + 0x2f;//36911
	public static final int CMD_FACTORY_SETTUNERBANDWIDTH= CMD_FACTORY_BASE + 0x30;//36912
	public static final int CMD_FACTORY_GETTUNERBANDWIDTH= CMD_FACTORY_BASE + 0x31;//36913
	public static final int CMD_FACTORY_SETNRTHRESHOLD= CMD_FACTORY_BASE + 0x32;//36914
	public static final int CMD_FACTORY_GETNRTHRESHOLD= CMD_FACTORY_BASE + 0x33;//36915
	public static final int CMD_FACTORY_SETAVCTHRESHOLD= CMD_FACTORY_BASE + 0x34;//36916
	public static final int CMD_FACTORY_GETAVCTHRESHOLD= CMD_FACTORY_BASE + 0x35;//36917
	public static final int CMD_FACTORY_SETPOWERMODE= CMD_FACTORY_BASE + 0x36;//36918
	public static final int CMD_FACTORY_GETPOWERMODE= CMD_FACTORY_BASE + 0x37;//36919
	public static final int CMD_FACTORY_SETPOWERMUSIC= CMD_FACTORY_BASE + 0x38;//36920
	public static final int CMD_FACTORY_GETPOWERMUSIC= CMD_FACTORY_BASE + 0x39;//36921
	public static final int CMD_FACTORY_SETPOWERMUSICVOL= CMD_FACTORY_BASE + 0x3a;//36922
	public static final int CMD_FACTORY_GETPOWERMUSICVOL= CMD_FACTORY_BASE + 0x3b;//36923
	public static final int CMD_FACTORY_SETPOWERMUSICNO= CMD_FACTORY_BASE + 0x3c;//36924
	public static final int CMD_FACTORY_GETPOWERMUSICNO= CMD_FACTORY_BASE + 0x3d;//36925
	public static final int CMD_FACTORY_SETSUSPENDMODE= CMD_FACTORY_BASE + 0x3e;//36926
	public static final int CMD_FACTORY_GETSUSPENDMODE= CMD_FACTORY_BASE + 0x3f;//36927
	public static final int CMD_FACTORY_SETVBOCLKENABLE= CMD_FACTORY_BASE + 0x40;//36928
	public static final int CMD_FACTORY_GETVBOCLKENABLE= CMD_FACTORY_BASE + 0x41;//36929
	public static final int CMD_FACTORY_SETVBOSPREADENABLE= CMD_FACTORY_BASE + 0x42;//36930
	public static final int CMD_FACTORY_GETVBOSPREADENABLE= CMD_FACTORY_BASE + 0x43;//36931
	public static final int CMD_FACTORY_SETVBOSPREADRATIO= CMD_FACTORY_BASE + 0x44;//36932
	public static final int CMD_FACTORY_GETVBOSPREADRATIO= CMD_FACTORY_BASE + 0x45;//36933
	public static final int CMD_FACTORY_SETVBOSPREADFREQ= CMD_FACTORY_BASE + 0x46;//36934
	public static final int CMD_FACTORY_GETVBOSPREADFREQ= CMD_FACTORY_BASE + 0x47;//36935
	public static final int CMD_FACTORY_SETVBODRVCUR = CMD_FACTORY_BASE + 0x48;//36936
	public static final int CMD_FACTORY_GETVBODRVCUR= CMD_FACTORY_BASE + 0x49;//36937
	public static final int CMD_FACTORY_SETVBOEMPHASIS= CMD_FACTORY_BASE + 0x4a;//36938
	public static final int CMD_FACTORY_GETVBOEMPHASIS= CMD_FACTORY_BASE + 0x4b;//36939
	public static final int CMD_FACTORY_SETGMACCLKENABLE= CMD_FACTORY_BASE + 0x4c;//36940
	public static final int CMD_FACTORY_GETGMACCLKENABLE= CMD_FACTORY_BASE + 0x4d;//36941
	public static final int CMD_FACTORY_SETGMACSPREADENABLE= CMD_FACTORY_BASE + 0x4e;//36942
	public static final int CMD_FACTORY_GETGMACSPREADENABLE= CMD_FACTORY_BASE + 0x4f;//36943
	public static final int CMD_FACTORY_SETGMACSPREADRATIO= CMD_FACTORY_BASE + 0x50;//36944
	public static final int CMD_FACTORY_GETGMACSPREADRATIO= CMD_FACTORY_BASE + 0x51;//36945
	public static final int CMD_FACTORY_SETGMACSPREADFREQ= CMD_FACTORY_BASE + 0x52;//36946
	public static final int CMD_FACTORY_GETGMACSPREADFREQ= CMD_FACTORY_BASE + 0x53;//36947
	public static final int CMD_FACTORY_SETGMACDRVCUR= CMD_FACTORY_BASE + 0x54;//36948
	public static final int CMD_FACTORY_GETGMACDRVCUR= CMD_FACTORY_BASE + 0x55;//36949
	public static final int CMD_FACTORY_SETUSB3SPREADENABLE= CMD_FACTORY_BASE + 0x56;//36950
	public static final int CMD_FACTORY_GETUSB3SPREADENABLE= CMD_FACTORY_BASE + 0x57;//36951
	public static final int CMD_FACTORY_SETUSB3SPREADRATIO= CMD_FACTORY_BASE + 0x58;//36952
	public static final int CMD_FACTORY_GETUSB3SPREADRATIO= CMD_FACTORY_BASE + 0x59;//36953
	public static final int CMD_FACTORY_SETUSB3SPREADFREQ = CMD_FACTORY_BASE + 0x5a;//36954
	public static final int CMD_FACTORY_GETUSB3SPREADFREQ = CMD_FACTORY_BASE + 0x5b;//36955
	public static final int CMD_FACTORY_SETUSB3DRVCUR = CMD_FACTORY_BASE + 0x5c;//36956
	public static final int CMD_FACTORY_GETUSB3DRVCUR = CMD_FACTORY_BASE + 0x5d;//36957
	public static final int CMD_FACTORY_SETPLLENABLE = CMD_FACTORY_BASE + 0x5e;//36958
	public static final int CMD_FACTORY_GETPLLENABLE = CMD_FACTORY_BASE + 0x5f;//36959
	public static final int CMD_FACTORY_SETCICLKENABLE = CMD_FACTORY_BASE + 0x60;//36960
	public static final int CMD_FACTORY_GETCICLKENABLE = CMD_FACTORY_BASE + 0x61;//36961
	public static final int CMD_FACTORY_SETVDACENABLE = CMD_FACTORY_BASE + 0x62;//36962
	public static final int CMD_FACTORY_GETVDACENABLE = CMD_FACTORY_BASE + 0x63;//36963
	/**
	 * SETAEFENABLE at 0x64 = 36964 has no getter, so the I2C pair starts on an odd offset at 0x65
	 * = 36965.
	 */
	public static final int CMD_FACTORY_SETAEFENABLE = CMD_FACTORY_BASE + 0x64;//36964
	public static final int CMD_FACTORY_SETI2CENABLE = CMD_FACTORY_BASE + 0x65;//36965
	public static final int CMD_FACTORY_GETI2CENABLE = CMD_FACTORY_BASE + 0x66;//36966
	public static final int CMD_FACTORY_SETEDIDTYPE = CMD_FACTORY_BASE + 0x67;//36967
	public static final int CMD_FACTORY_GETEDIDTYPE = CMD_FACTORY_BASE + 0x68;//36968
	public static final int CMD_FACTORY_SETUARTDATA = CMD_FACTORY_BASE + 0x69;//36969
	public static final int CMD_FACTORY_GETUARTDATA = CMD_FACTORY_BASE + 0x6a;//36970
	/**
	 * GETPANELDESC at 0x6b is unpaired, which returns the setters to even offsets with SETNLAITEM
	 * at 0x6c = 36972.
	 */
	public static final int CMD_FACTORY_GETPANELDESC = CMD_FACTORY_BASE + 0x6b;//36971
	public static final int CMD_FACTORY_SETNLAITEM = CMD_FACTORY_BASE + 0x6c;//36972
	public static final int CMD_FACTORY_GETNLAITEM = CMD_FACTORY_BASE + 0x6d;//36973
	/**
	 * The NLA item pair ends at 0x6d = 36973. Offset 0x6e is unassigned, so the MAC address pair
	 * starts at 0x6f = 36975.
	 */
	public static final int CMD_FACTORY_SETMACADDRESS = CMD_FACTORY_BASE + 0x6f;//36975
	public static final int CMD_FACTORY_GETMACADDRESS = CMD_FACTORY_BASE + 0x70;//36976
	public static final int CMD_FACTORY_SETSHARPGAIN = CMD_FACTORY_BASE + 0x71;//36977
	public static final int CMD_FACTORY_GETSHARPGAIN = CMD_FACTORY_BASE + 0x72;//36978
	public static final int CMD_FACTORY_SETACMGAIN = CMD_FACTORY_BASE + 0x73;//36979
	public static final int CMD_FACTORY_GETACMGAIN = CMD_FACTORY_BASE + 0x74;//36980
	public static final int CMD_FACTORY_SETDCIGAIN = CMD_FACTORY_BASE + 0x75;//36981
	public static final int CMD_FACTORY_GETDCIGAIN = CMD_FACTORY_BASE + 0x76;//36982
	public static final int CMD_FACTORY_SETSATGAIN = CMD_FACTORY_BASE + 0x77;//36983
	public static final int CMD_FACTORY_GETSATGAIN = CMD_FACTORY_BASE + 0x78;//36984
	public static final int CMD_FACTORY_SETHUEGAIN = CMD_FACTORY_BASE + 0x79;//36985
	public static final int CMD_FACTORY_GETHUEGAIN = CMD_FACTORY_BASE + 0x7a;//36986
	public static final int CMD_FACTORY_SETBRIGAIN= CMD_FACTORY_BASE + 0x7b;//36987
	public static final int CMD_FACTORY_GETBRIGAIN= CMD_FACTORY_BASE + 0x7c;//36988
	public static final int CMD_FACTORY_SETNRGAIN= CMD_FACTORY_BASE + 0x7d;//36989
	public static final int CMD_FACTORY_GETNRGAIN= CMD_FACTORY_BASE + 0x7e;//36990
	public static final int CMD_FACTORY_SETCTIGAIN= CMD_FACTORY_BASE + 0x7f;//36991
	public static final int CMD_FACTORY_GETCTIGAIN= CMD_FACTORY_BASE + 0x80;//36992
	/**
	 * GETADCSCOPE at 0x81 = 36993 is unpaired. The window rotation pair then uses 0x82 and 0x83.
	 */
	public static final int CMD_FACTORY_GETADCSCOPE= CMD_FACTORY_BASE + 0x81;//36993
	public static final int CMD_FACTORY_SETWINDOWROTATION= CMD_FACTORY_BASE + 0x82;//36994
	public static final int CMD_FACTORY_GETWINDOWROTATION= CMD_FACTORY_BASE + 0x83;//36995
	/**
	 * The COMVOLTAGE pair takes 0x85 and 0x86, while UPGRADEEXTCHIP, declared after it, fills 0x84
	 * = 36996. Declaration order again differs from numeric order.
	 */
	public static final int CMD_FACTORY_SETCOMVOLTAGE= CMD_FACTORY_BASE + 0x85;//36997
	public static final int CMD_FACTORY_GETCOMVOLTAGE= CMD_FACTORY_BASE + 0x86;//36998
	public static final int CMD_FACTORY_UPGRADEEXTCHIP= CMD_FACTORY_BASE + 0x84;//36996
	public static final int CMD_FACTORY_SETDRVCURRENT= CMD_FACTORY_BASE + 0x87;//36999
	public static final int CMD_FACTORY_GETDRVCURRENT= CMD_FACTORY_BASE + 0x88;//37000
	public static final int CMD_FACTORY_SETEMPHASIS= CMD_FACTORY_BASE + 0x89;//37001
	public static final int CMD_FACTORY_GETEMPHASIS= CMD_FACTORY_BASE + 0x8a;//37002
	public static final int CMD_FACTORY_SETSPREADRATIO= CMD_FACTORY_BASE + 0x8b;//37003
	public static final int CMD_FACTORY_GETSPREADRATIO= CMD_FACTORY_BASE + 0x8c;//37004
	public static final int CMD_FACTORY_SETSPREADFREQ= CMD_FACTORY_BASE + 0x8d;//37005
	public static final int CMD_FACTORY_GETSPREADFREQ= CMD_FACTORY_BASE + 0x8e;//37006
	public static final int CMD_FACTORY_SETSPREADENABLE= CMD_FACTORY_BASE + 0x8f;//37007
	public static final int CMD_FACTORY_GETSPREADENABLE= CMD_FACTORY_BASE + 0x90;//37008
	/**
	 * GETBINVERSIONINFO at 0x91 = 37009 is unpaired, which places the setters that follow on even
	 * offsets.
	 */
	public static final int CMD_FACTORY_GETBINVERSIONINFO= CMD_FACTORY_BASE + 0x91;//37009
	/**
	 * From 0x92 to 0xa3 each pair declares the getter first, but the setter holds the even, lower
	 * offset: SETAUDIOOUTPUTDELAY is 0x92 = 37010 and GETAUDIOOUTPUTDELAY is 0x93 = 37011.
	 */
	public static final int CMD_FACTORY_GETAUDIOOUTPUTDELAY= CMD_FACTORY_BASE + 0x93;//37011
	public static final int CMD_FACTORY_SETAUDIOOUTPUTDELAY= CMD_FACTORY_BASE + 0x92;//37010
	public static final int CMD_FACTORY_GETMPLUSMODE= CMD_FACTORY_BASE + 0x95;//37013
	public static final int CMD_FACTORY_SETMPLUSMODE= CMD_FACTORY_BASE + 0x94;//37012
	public static final int CMD_FACTORY_GETTVDPEDESTALENABLE= CMD_FACTORY_BASE + 0x97;//37015
	public static final int CMD_FACTORY_SETTVDPEDESTALENABLE= CMD_FACTORY_BASE + 0x96;//37014
	public static final int CMD_FACTORY_GETUARTVGADDCMODE= CMD_FACTORY_BASE + 0x99;//37017
	public static final int CMD_FACTORY_SETUARTVGADDCMODE= CMD_FACTORY_BASE + 0x98;//37016
	public static final int CMD_FACTORY_GETEMMCSPREADENABLE= CMD_FACTORY_BASE + 0x9b;//37019
	public static final int CMD_FACTORY_SETEMMCSPREADENABLE= CMD_FACTORY_BASE + 0x9a;//37018
	public static final int CMD_FACTORY_GETEMMCSPREADRATIO= CMD_FACTORY_BASE + 0x9d;//37021
	public static final int CMD_FACTORY_SETEMMCSPREADRATIO= CMD_FACTORY_BASE + 0x9c;//37020
	public static final int CMD_FACTORY_GETEMMCSPREADFREQ= CMD_FACTORY_BASE + 0x9f;//37023
	public static final int CMD_FACTORY_SETEMMCSPREADFREQ= CMD_FACTORY_BASE + 0x9e;//37022
	public static final int CMD_FACTORY_GETSINKDELAY= CMD_FACTORY_BASE + 0xa1;//37025
	public static final int CMD_FACTORY_SETSINKDELAY= CMD_FACTORY_BASE + 0xa0;//37024
	/**
	 * The factory WOL mode codes 0x90A3 = 37027 and 0x90A2 = 37026 are distinct from the system
	 * WOL mode codes 0x802B and 0x802C. Each family carries its own pair.
	 */
	public static final int CMD_FACTORY_GETWOLMODE=CMD_FACTORY_BASE + 0xa3;//37027
	public static final int CMD_FACTORY_SETWOLMODE=CMD_FACTORY_BASE + 0xa2;//37026
	/**
	 * 0x9000 + 0x800 = 38912. The highest standard factory code, 37027, leaves 0x90A4 to 0x97FF
	 * unassigned.
	 */
	public static final int CMD_FACTORY_CUSTOMER_BASE = 0x9800;//38912

	/**
	 * In the PC-setting block, offset 0 is the auto-adjust action. Horizontal position, vertical
	 * position, clock and phase then each take a set-odd/get-even pair, up to 0x8 = 16392.
	 */
	private static final int CMD_PCSETTING_BASE = 0x4000;//16384
    public static final int  CMD_PCSETTING_PCAUTOADJUST= CMD_PCSETTING_BASE;//16384
    public static final int  CMD_PCSETTING_SETHPOSITION= CMD_PCSETTING_BASE + 0x1;//16385
    public static final int  CMD_PCSETTING_GETHPOSITION= CMD_PCSETTING_BASE + 0x2;//16386
    public static final int  CMD_PCSETTING_SETVPOSITION= CMD_PCSETTING_BASE + 0x3;//16387
    public static final int  CMD_PCSETTING_GETVPOSITION= CMD_PCSETTING_BASE + 0x4;//16388
    public static final int  CMD_PCSETTING_SETCLOCK= CMD_PCSETTING_BASE + 0x5;//16389
    public static final int  CMD_PCSETTING_GETCLOCK= CMD_PCSETTING_BASE + 0x6;//16390
    public static final int  CMD_PCSETTING_SETPHASE= CMD_PCSETTING_BASE + 0x7;//16391
	 public static final int  CMD_PCSETTING_GETPHASE= CMD_PCSETTING_BASE + 0x8;//16392
    /**
     * 0x4000 + 0x800 = 18432.
     */
    public static final int CMD_PCSETTING_CUSTOMER_BASE = 0x4800;//18432
    
	/**
	 * The HDMI transmit base 0xA000 is the highest family base. Its codes run from 0x0 to 0xd
	 * (40960 to 40973) without gaps.
	 */
	private static final int CMD_HDMITX_BASE = 0xA000;//40960
    public static final int CMD_HDMITX_SETTIMMINGFORMAT = CMD_HDMITX_BASE ;//40960
    public static final int CMD_HDMITX_GETTIMMINGFORMAT = CMD_HDMITX_BASE + 0x1;//40961
    /**
     * Each list query takes the offset after its set/get pair, so the setters fall at 0x0 and 0x3
     * rather than on a fixed even step.
     */
    public static final int CMD_HDMITX_GETTIMMINGFORMATLIST= CMD_HDMITX_BASE + 0x2;//40962
    public static final int CMD_HDMITX_SETCOLORFORMAT = CMD_HDMITX_BASE + 0x3;//40963
    public static final int CMD_HDMITX_GETCOLORFORMAT = CMD_HDMITX_BASE + 0x4;//40964
    public static final int CMD_HDMITX_GETCOLORFORMATLIST= CMD_HDMITX_BASE + 0x5;//40965
    public static final int CMD_HDMITX_GETCONNECTEDSTATUS = CMD_HDMITX_BASE + 0x6;//40966
    public static final int CMD_HDMITX_SETHDMITXHDCP = CMD_HDMITX_BASE + 0x7;//40967
    public static final int CMD_HDMITX_GETHDCPCAPABILITY = CMD_HDMITX_BASE + 0x8;//40968
    public static final int CMD_HDMITX_SETHDMIFORMAT = CMD_HDMITX_BASE + 0x9;//40969
    public static final int CMD_HDMITX_MUTEAV = CMD_HDMITX_BASE + 0xa;//40970
    public static final int CMD_HDMITX_ISHDCPAUTHSUCC = CMD_HDMITX_BASE + 0xb;//40971
    public static final int CMD_HDMITX_SETHDMIOUTHDCP = CMD_HDMITX_BASE + 0xc;//40972
    public static final int CMD_HDMITX_GETHDMIOUTHDCP = CMD_HDMITX_BASE + 0xd;//40973
	/**
	 * 0xA000 + 0x800 = 43008.
	 */
	public static final int CMD_HDMITX_CUSTOMER_BASE = 0xA800;//43008
	
	
	
	
	
	/**
	 * 0xF100 = 61696 is a customer base with no matching standard family, and no family base
	 * between 0xB000 and 0xF000 is declared. CMD_PICTURE_SETBACKLIGHCUSTOMER (61764) falls 68
	 * above it.
	 */
	public static final int CMD_EXTRA_CUSTOMER_BASE = 0xF100;//61696
	
	
	
}
