/*
 * Holds fixed catalogs of Play Store listing URLs, display names and drawable resource IDs for a
 * list of promoted apps, plus one mutable map from URL to banner image. Most catalogs are groups
 * of parallel arrays of equal length, so a caller can read one index across a group's URL, name
 * and logo arrays to build one entry. The one method, loadTopBanner, clears and refills the static
 * file_maps with twenty URL-to-banner pairs, so that map is empty until the method has run. The
 * banner arrays near the end pair the same URLs with the same banner drawables by index, and also
 * keep their order.
 */
package com.alnevia.myphotokeyboard.Splashscreen.moreapps;

import com.alnevia.myphotokeyboard.R;

import java.util.HashMap;

/**
 * Only static members and no constructor logic, so nothing needs an instance and all state lives
 * at class level. The arrays are final references, but Java does not stop their elements from
 * being reassigned; any code that writes into one changes it for every reader in the process.
 */
public class AppConst {

    /**
     * Rebuilds file_maps from scratch with twenty fixed entries, keyed by listing URL with the
     * banner drawable ID as value. The clear comes first, so a second call leaves the same twenty
     * pairs and also drops anything other code added to the public map. The map is a plain HashMap
     * with no synchronization, so a call running while another thread reads file_maps needs
     * outside coordination.
     */
    public static void loadTopBanner(){
        // Clearing is what makes repeated calls idempotent; without it nothing grows here, because
        // all twenty keys are distinct and each put would replace its value, but entries added
        // elsewhere would survive.
        file_maps.clear();
        // Each key is a full store URL and each value is an int from the generated R class, so a
        // lookup must use the exact same URL string. Any other spelling, such as a bare package
        // id, misses and get returns null.
        file_maps.put("https://play.google.com/store/apps/details?id=com.cybertechinfosoft.photoslideshowmakerwithmusic",R.drawable.banner_photoslideshowwithmusic);
        file_maps.put("https://play.google.com/store/apps/details?id=com.hd.wallpaper.hdwallpapers.backgrounds.best.a4k.mobile.wallpaper", R.drawable.banner_hdwallpapers);
        file_maps.put("https://play.google.com/store/apps/details?id=com.kbc2018.gk.quiz.play.game.crorepati.hindi.kbc10", R.drawable.banner_kbc);
        file_maps.put("https://play.google.com/store/apps/details?id=com.crystalinfosoft.treecollagephotoframe",R.drawable.banner_tree_collage);
        file_maps.put("https://play.google.com/store/apps/details?id=com.crystalinfosoft.candyfever",R.drawable.banner_candy_fever);
        file_maps.put("https://play.google.com/store/apps/details?id=com.gamestudiolab.ludo",R.drawable.banner_ludo);
        file_maps.put("https://play.google.com/store/apps/details?id=com.gamestudiolab.knockdown2018",R.drawable.banner_knockdown);
        file_maps.put("https://play.google.com/store/apps/details?id=com.gamestudiolab.realrivercrossingpuzzle2018iqpuzzlegame",R.drawable.banner_rivercrossing);
        file_maps.put("https://play.google.com/store/apps/details?id=com.gamestudiolab.balloonshooting",R.drawable.banner_balloonshooting);
        file_maps.put("https://play.google.com/store/apps/details?id=com.gamestudiolab.archerymaster",R.drawable.banner_archerymaster);
        file_maps.put("https://play.google.com/store/apps/details?id=com.gamestudiolab.pandaslip",R.drawable.banner_pandaslip);
        file_maps.put("https://play.google.com/store/apps/details?id=com.math.games.forstudents.kids.learn.mathematics.quiz.puzzle.tricks",R.drawable.banner_tricks);
        file_maps.put("https://play.google.com/store/apps/details?id=com.go.tractor.adventure.offroad.transport.loader.racing.simulation",R.drawable.banner_go_tractor);
        file_maps.put("https://play.google.com/store/apps/details?id=com.crackphotoeditor.moviemaker", R.drawable.banner_moviemaker);
        file_maps.put("https://play.google.com/store/apps/details?id=com.whatsapp.status.downloader", R.drawable.banner_whatsappstatus_download);
        file_maps.put("https://play.google.com/store/apps/details?id=com.collage.maker.photo.grid", R.drawable.banner_photocollagemaker);
        file_maps.put("https://play.google.com/store/apps/details?id=com.photofilterstudio.mynameringtonemaker", R.drawable.banner_mynameringtonemaker);
        file_maps.put("https://play.google.com/store/apps/details?id=com.photofilterstudio.a3dmulticubelivewallpaper", R.drawable.banner_multicubelivewallpaper);
        file_maps.put("https://play.google.com/store/apps/details?id=com.girl.boy.love.calculator.real.love.test.prank", R.drawable.banner_lovetestcalc);
        // HashMap does not keep insertion order, so iterating file_maps will not follow this
        // sequence of puts. arrAllBannerPkgName lists the same twenty URLs in this exact order for
        // callers that need a stable order. The banner values match arrTopGrowingAppBanner,
        // arrSuggestedAppBanner and arrTopAppBanner, whose seven-entry groups add up to twenty-one
        // slots but only twenty keys. This is because the status-downloader URL appears in two of
        // the groups.
        file_maps.put("https://play.google.com/store/apps/details?id=com.mobile.number.location.finder.gps.tracker.numbertracker.caller", R.drawable.banner_mobilenumbertracker);
    }

    /**
     * Listing URLs for the first group, fifteen entries long. familyAppName and familyAppLogo also
     * hold fifteen entries each, and index i in all three describes one app. For example, index 2
     * here pairs with the name at index 2 and the logo at index 2. Adding or removing an app means
     * editing all three arrays at the same position, or every entry after it shifts onto the wrong
     * name or logo.
     */
    public static final String[] familyPkgName = {"https://play.google.com/store/apps/details?id=com.hd.wallpaper.hdwallpapers.backgrounds.best.a4k.mobile.wallpaper",
            "https://play.google.com/store/apps/details?id=com.kbc2018.gk.quiz.play.game.crorepati.hindi.kbc10",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.beautyselfieeditor",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.candyfever",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.ludo",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.realrivercrossingpuzzle2018iqpuzzlegame",
            "https://play.google.com/store/apps/details?id=com.mx.player.video.player.all.format",
            "https://play.google.com/store/apps/details?id=com.flashlight.on.clap.to.flash.on.off.torchlight",
            "https://play.google.com/store/apps/details?id=com.image.slideshow.image.to.video.maker.with.music",
            "https://play.google.com/store/apps/details?id=com.pip.camera.pipcamera.photo.editor.collage.glass.frame",
            "https://play.google.com/store/apps/details?id=com.slideshow.maker.with.music.photo.video.movie.maker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.photomusicvideo",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.moviemakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.paradiseinfosoft.manhairstylephotoeditor",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.videocollagemaker"
    };

    /**
     * Display names for the group whose URLs are in familyPkgName and whose logos are in
     * familyAppLogo, in the same order and at the same length of fifteen. Names are free text and
     * are not used as keys anywhere in this class.
     */
    public static final String[] familyAppName = {"HD Wallpapers And Backgrounds",
            "KBC 2018 - GK Game",
            "Sweet Beauty Selfie Camera",
            "Candy Fever",
            "Ludo",
            "River Crossing Puzzle 2018 : IQ Puzzle Game",
            "HD Video Player All Format",
            "Flashlight On Clap",
            "Image Slideshow With Music",
            "PIP Camera - Photo Editor - PIP Glass Frame",
            "Slideshow Maker",
            "Photo + Music = Video",
            "Movie Maker With Music",
            "Man HairStyle Photo Editor",
            "Video Collage Maker"
    };

    /**
     * Logo drawable IDs for the same fifteen-entry group, aligned by index with familyPkgName and
     * familyAppName. These are the small icon drawables, not the wide banner_ drawables used by
     * file_maps and the banner arrays.
     */
    public static final int[] familyAppLogo = {R.drawable.hdwallpapersandbackgrounds,
            R.drawable.kbcgkgame,
            R.drawable.sweetbeautyselfiecamera,
            R.drawable.candyfever,
            R.drawable.ludo,
            R.drawable.rivercrossing,
            R.drawable.hdvideoplayerallformat,
            R.drawable.flashlightonclap,
            R.drawable.imageslideshowwithmusic,
            R.drawable.pipcameraphotoeditor,
            R.drawable.slideshowmaker,
            R.drawable.photomusicvideo,
            R.drawable.moviemakerwithmusic,
            R.drawable.manhairstylephotoeditor,
            R.drawable.videocollagemaker
    };

    /**
     * Listing URLs for a second group of sixteen apps, paired by index with DontForgotAppName and
     * DontForgotAppLogo, which also hold sixteen entries each. Some of these URLs also appear in
     * other groups, so the same app can show up in more than one list at once.
     */
    public static final String[] DontForgotPkgName = {"https://play.google.com/store/apps/details?id=com.crystalinfosoft.treecollagephotoframe",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.balloonshooting",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.pandaslip",
            "https://play.google.com/store/apps/details?id=com.math.games.forstudents.kids.learn.mathematics.quiz.puzzle.tricks",
            "https://play.google.com/store/apps/details?id=com.whatsapp.status.downloader",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.mynameringtonemaker",
            "https://play.google.com/store/apps/details?id=com.mobile.number.location.finder.gps.tracker.numbertracker.caller",
            "https://play.google.com/store/apps/details?id=com.slideshowsolution.moviemaker",
            "https://play.google.com/store/apps/details?id=com.cybertechinfosoft.photoslideshowmakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.happy.birthday.video.maker.photo.video.celebration.party.stickers.birthdaysong",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.knockdown2018",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.archerymaster",
            "https://play.google.com/store/apps/details?id=com.go.tractor.adventure.offroad.transport.loader.racing.simulation",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.moviemaker",
            "https://play.google.com/store/apps/details?id=com.collage.maker.photo.grid",
            "https://play.google.com/store/apps/details?id=com.auto.call.recorder.phone.recording.smart.dialer.truecallerid"
    };

    /**
     * Display names for the sixteen-entry group above. The name at index 7 and the one at index 13
     * are the same text, yet they point to different URLs and logos, so code that needs to tell
     * entries apart must use the URL or index, not the name.
     */
    public static final String[] DontForgotAppName = {"Tree Collage Photo Frame",
            "Balloon Shooting",
            "Panda Slide Adventure",
            "Math Games For Students Learn Mathematic Fraction",
            "Status Downloader : Repost Status",
            "My Name Ringtone Maker",
            "Mobile Number Location Finder",
            "Movie Maker",
            "Photo Slideshow Maker With Music",
            "Birthday Video Maker",
            "Knock Down 2018",
            "Archery Master",
            "Tractor Adventure Offroad Loader",
            "Movie Maker",
            "Photo Collage Maker - Photo Editor & Photo Grid",
            "Call Recorder Automatic"
    };


    /**
     * Logo IDs for the sixteen-entry group, in step with DontForgotPkgName. Index 7 uses
     * moviemaker and index 13 uses moviemaker1, which is how the two entries with the same name
     * still look different on screen.
     */
    public static final int[] DontForgotAppLogo = {R.drawable.treecollagephotoframe,
            R.drawable.balloonshooting,
            R.drawable.pandaslide,
            R.drawable.mathtricks,
            R.drawable.statusdownloaderrepoststatus,
            R.drawable.mynameringtonemaker,
            R.drawable.mobilenumberloctor,
            R.drawable.moviemaker,
            R.drawable.photoslideshowmaker,
            R.drawable.birthdayvideomaker,
            R.drawable.knockdown,
            R.drawable.archerymaster,
            R.drawable.tractoradventureoffroadloader,
            R.drawable.moviemaker1,
            R.drawable.photocollagemaker,
            R.drawable.callrecorderautomatic
    };

    /**
     * Logos for a twenty-entry group paired by index with arrMightLikeAppName and
     * arrMightLikeAppPkgName. In this group the logo array comes first in the source and the URL
     * array last, unlike the family group, but the index pairing still holds.
     */
    public static final int[] arrMightLikeAppLogo = {
            R.drawable.moviemaker,
            R.drawable.photoslideshowmaker,
            R.drawable.birthdayvideomaker,
            R.drawable.candyfever,
            R.drawable.videocollagemaker,
            R.drawable.hdvideoplayerallformat,
            R.drawable.bodyshapeeditorgirlbodycurves,
            R.drawable.imageslideshowwithmusic,
            R.drawable.lovevideomaker,
            R.drawable.photovideomovimaker,
            R.drawable.slideshowmaker,
            R.drawable.videomaker,
            R.drawable.photomusicvideo,
            R.drawable.filmmaker,
            R.drawable.moviemakerwithmusic,
            R.drawable.lovevideomaker1,
            R.drawable.photovideomakerwithmusic,
            R.drawable.photovideomaker,
            R.drawable.lovevideomakerwithmusic,
            R.drawable.realpostermakerofphoto
    };

    /**
     * Twenty display names for the group above. Two entries share the same love-video name text,
     * at indexes 8 and 15, but they carry different logos and URLs, so the name is not a unique
     * key here either.
     */
    public static final String[] arrMightLikeAppName = {"Movie Maker",
            "Photo Slideshow Maker With Music",
            "Birthday Video Maker",
            "Candy Fever",
            "Video Collage Maker",
            "HD Video Player All Format",
            "Body Shape Editor : Girl Body Curves",
            "Image Slideshow With Music",
            "Love Video Maker",
            "Photo Video Movie Maker",
            "Slideshow Maker",
            "Video Maker",
            "Photo + Music = Video",
            "Film Maker",
            "Movie Maker With Music",
            "Love Video Maker",
            "Photo Video Maker With Music",
            "Photo Video Maker",
            "Love Video Maker With Music",
            "Real Poster Maker of Photo"
    };


    /**
     * Twenty listing URLs, the last array of this group. A caller that opens the store page for a
     * chosen entry would take the URL at the same index it used for the name and logo. Every array
     * in the group has length 20, so an index from 0 to 19 is valid in all three.
     */
    public static final String[] arrMightLikeAppPkgName = {"https://play.google.com/store/apps/details?id=com.slideshowsolution.moviemaker",
            "https://play.google.com/store/apps/details?id=com.cybertechinfosoft.photoslideshowmakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.happy.birthday.video.maker.photo.video.celebration.party.stickers.birthdaysong",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.candyfever",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.videocollagemaker",
            "https://play.google.com/store/apps/details?id=com.mx.player.video.player.all.format",
            "https://play.google.com/store/apps/details?id=com.girl.body.shape.curve.photo.editor.perfect.size.change.figur",
            "https://play.google.com/store/apps/details?id=com.image.slideshow.image.to.video.maker.with.music",
            "https://play.google.com/store/apps/details?id=com.photovideosolution.lovevideomaker",
            "https://play.google.com/store/apps/details?id=com.photo.video.movie.maker.with.music.slideshow",
            "https://play.google.com/store/apps/details?id=com.slideshow.maker.with.music.photo.video.movie.maker",
            "https://play.google.com/store/apps/details?id=com.photovideosolution.videomaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.photomusicvideo",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.filmmaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.moviemakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.lovevideomaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.photovideomakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.photovideomaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.lovevideomakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.real.poster.maker.of.photo.editing.poster.designer"
    };

    /**
     * Starts as an empty map when the class loads and stays empty until loadTopBanner runs. The
     * field is public, static and not final, so other code can replace the whole map or change its
     * contents, and every reader then sees that change.
     */
    public static HashMap<String, Integer> file_maps = new HashMap<>();

    /**
     * Logos for a twenty-five-entry group aligned by index with arrSuggestedAppName and
     * arrSuggestedAppPkgName. The blank lines before the closing brace add no entries; the array
     * length is 25.
     */
    public static final int[] arrSuggestedAppLogo = {R.drawable.photoslideshowmaker,
            R.drawable.hdwallpapersandbackgrounds,
            R.drawable.treecollagephotoframe,
            R.drawable.candyfever,
            R.drawable.ludo,
            R.drawable.knockdown,
            R.drawable.rivercrossing,
            R.drawable.balloonshooting,
            R.drawable.archerymaster,
            R.drawable.pandaslide,
            R.drawable.mathtricks,
            R.drawable.tractoradventureoffroadloader,
            R.drawable.moviemaker1,
            R.drawable.videocollagemaker,
            R.drawable.hdvideoplayerallformat,
            R.drawable.mynameringtonemaker,
            R.drawable.cubelivewallpaper,
            R.drawable.myphotomusicplayer,
            R.drawable.lovevideomaker1,
            R.drawable.photovideomovimaker,
            R.drawable.videomaker,
            R.drawable.filmmaker,
            R.drawable.lovevideomaker,
            R.drawable.happybirthdayvideomaker,
            R.drawable.photovideomaker


    };


    /**
     * Twenty-five names for the suggested group, again with one name text repeated, at indexes 18
     * and 22, where the logos and URLs differ. The trailing blank lines do not change the length.
     */
    public static final String[] arrSuggestedAppName = {"Photo Slideshow Maker With Music",
            "HD Wallpapers And Backgrounds",
            "Tree Collage Photo Frame",
            "Candy Fever",
            "Ludo",
            "Knock Down 2018",
            "River Crossing Puzzle 2018 : IQ Puzzle Game",
            "Balloon Shooting",
            "Archery Master",
            "Panda Slide Adventure",
            "Math Games For Students Learn Mathematic Fraction",
            "Tractor Adventure Offroad Loader",
            "Movie Maker",
            "Video Collage Maker",
            "HD Video Player All Format",
            "My Name Ringtone Maker",
            "3d Cube Live wallpaper",
            "My Photo Music Player",
            "Love Video Maker",
            "Photo Video Movie Maker",
            "Video Maker",
            "Film Maker",
            "Love Video Maker",
            "Happy Birthday Video Maker",
            "Photo Video Maker"




    };


    /**
     * Twenty-five listing URLs for the suggested group, matching its name and logo arrays entry
     * for entry. Keep all three arrays the same length, or a loop sized by one of them will go out
     * of bounds on another.
     */
    public static final String[] arrSuggestedAppPkgName = {"https://play.google.com/store/apps/details?id=com.cybertechinfosoft.photoslideshowmakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.hd.wallpaper.hdwallpapers.backgrounds.best.a4k.mobile.wallpaper",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.treecollagephotoframe",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.candyfever",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.ludo",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.knockdown2018",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.realrivercrossingpuzzle2018iqpuzzlegame",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.balloonshooting",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.archerymaster",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.pandaslip",
            "https://play.google.com/store/apps/details?id=com.math.games.forstudents.kids.learn.mathematics.quiz.puzzle.tricks",
            "https://play.google.com/store/apps/details?id=com.go.tractor.adventure.offroad.transport.loader.racing.simulation",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.moviemaker",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.videocollagemaker",
            "https://play.google.com/store/apps/details?id=com.mx.player.video.player.all.format",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.mynameringtonemaker",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.a3dmulticubelivewallpaper",
            "https://play.google.com/store/apps/details?id=com.my.photo.music.player.mp3.player.stylish.musicplayer",
            "https://play.google.com/store/apps/details?id=com.photovideosolution.lovevideomaker",
            "https://play.google.com/store/apps/details?id=com.photo.video.movie.maker.with.music.slideshow",
            "https://play.google.com/store/apps/details?id=com.photovideosolution.videomaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.filmmaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.lovevideomaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.happybirthdayvideomaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.photovideomaker"
    };


    /**
     * Twelve logos paired by index with arrAppMorePkgName. This group has no name array, so
     * anything that shows these entries has only a logo and a URL to work with.
     */
    public static final int[] arrAppMoreLogo = {R.drawable.moviemaker,
            R.drawable.hdwallpapersandbackgrounds,
            R.drawable.ludo,
            R.drawable.archerymaster,
            R.drawable.kbcgkgame,
            R.drawable.candyfever,
            R.drawable.videocollagemaker,
            R.drawable.photocollagemaker,
            R.drawable.cubelivewallpaper,
            R.drawable.lovetestcalculatorreallovetestofboygirl,
            R.drawable.lovevideomaker,
            R.drawable.photomusicvideo

    };


    /**
     * Twelve listing URLs matching arrAppMoreLogo by index. With no separate name array here, the
     * URL is the only text this class gives for each entry.
     */
    public static final String[] arrAppMorePkgName = {"https://play.google.com/store/apps/details?id=com.slideshowsolution.moviemaker",
            "https://play.google.com/store/apps/details?id=com.hd.wallpaper.hdwallpapers.backgrounds.best.a4k.mobile.wallpaper",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.ludo",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.archerymaster",
            "https://play.google.com/store/apps/details?id=com.kbc2018.gk.quiz.play.game.crorepati.hindi.kbc10",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.candyfever",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.videocollagemaker",
            "https://play.google.com/store/apps/details?id=com.collage.maker.photo.grid",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.a3dmulticubelivewallpaper",
            "https://play.google.com/store/apps/details?id=com.girl.boy.love.calculator.real.love.test.prank",
            "https://play.google.com/store/apps/details?id=com.photovideosolution.lovevideomaker",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.photomusicvideo"
    };


    /**
     * Twenty-four names for a group paired with arrTopAndroidAppLogo and arrTopAndroidAppPkgName.
     * Here the name array comes first in the source, then logos, then URLs; the order of
     * declaration does not affect the pairing.
     */
    public static final String[] arrTopAndroidAppName = {"Man HairStyle Photo Editor",
            "Caller Name Announcer",
            "Caricature Effect : Pencil Sketch Cartoon",
            "Mobile Number Location Finder",
            "Flashlight On Clap",
            "KBC 2018 - GK Game",
            "Movie Maker",
            "Birthday Video Maker",
            "Sweet Beauty Selfie Camera",
            "Status Downloader : Repost Status",
            "Photo Collage Maker - Photo Editor & Photo Grid",
            "Call Recorder Automatic",
            "Photo Color Splash Effect",
            "My Photo AppLock",
            "Body Shape Editor : Girl Body Curves",
            "Love Test Calculator : Real Love Test of Boy Girl",
            "Image Slideshow With Music",
            "PIP Camera - Photo Editor - PIP Glass Frame",
            "Slideshow Maker",
            "Real Poster Maker of Photo",
            "Photo + Music = Video",
            "Movie Maker With Music",
            "Love Video Maker With Music",
            "Photo Video Maker With Music"
    };


    /**
     * Twenty-four logo IDs aligned by index with arrTopAndroidAppName. The drawable names in this
     * array are resource identifiers and must match the files under res/drawable exactly, spelling
     * included, or the build fails when R is generated.
     */
    public static final int[] arrTopAndroidAppLogo = {R.drawable.manhairstylephotoeditor,
            R.drawable.callernameannouncer,
            R.drawable.caricatureeffectpencilsketchcartoon,
            R.drawable.mobilenumberloctor,
            R.drawable.flashlightonclap,
            R.drawable.kbcgkgame,
            R.drawable.moviemaker,
            R.drawable.birthdayvideomaker,
            R.drawable.sweetbeautyselfiecamera,
            R.drawable.statusdownloaderrepoststatus,
            R.drawable.photocollagemaker,
            R.drawable.callrecorderautomatic,
            R.drawable.photocolorsplashcffect,
            R.drawable.myphotoapplock,
            R.drawable.bodyshapeeditorgirlbodycurves,
            R.drawable.lovetestcalculatorreallovetestofboygirl,
            R.drawable.imageslideshowwithmusic,
            R.drawable.pipcameraphotoeditor,
            R.drawable.slideshowmaker,
            R.drawable.realpostermakerofphoto,
            R.drawable.photomusicvideo,
            R.drawable.moviemakerwithmusic,
            R.drawable.lovevideomakerwithmusic,
            R.drawable.photovideomakerwithmusic
    };


    /**
     * Twenty-four listing URLs, closing the group above. The blank lines before the brace add no
     * entries, so the array length stays equal to its name and logo arrays.
     */
    public static final String[] arrTopAndroidAppPkgName = {"https://play.google.com/store/apps/details?id=com.paradiseinfosoft.manhairstylephotoeditor",
            "https://play.google.com/store/apps/details?id=com.caller.name.announcer.speaker.incoming.call.alert",
            "https://play.google.com/store/apps/details?id=com.caricature.effect.pencil.sketch.photo.cartoon.editor",
            "https://play.google.com/store/apps/details?id=com.mobile.number.location.finder.gps.tracker.numbertracker.caller",
            "https://play.google.com/store/apps/details?id=com.flashlight.on.clap.to.flash.on.off.torchlight",
            "https://play.google.com/store/apps/details?id=com.kbc2018.gk.quiz.play.game.crorepati.hindi.kbc10",
            "https://play.google.com/store/apps/details?id=com.slideshowsolution.moviemaker",
            "https://play.google.com/store/apps/details?id=com.happy.birthday.video.maker.photo.video.celebration.party.stickers.birthdaysong",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.beautyselfieeditor",
            "https://play.google.com/store/apps/details?id=com.whatsapp.status.downloader",
            "https://play.google.com/store/apps/details?id=com.collage.maker.photo.grid",
            "https://play.google.com/store/apps/details?id=com.auto.call.recorder.phone.recording.smart.dialer.truecallerid",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.photocolorsplasheffect",
            "https://play.google.com/store/apps/details?id=com.my.photo.app.lock.applock.diy.vault.pattern",
            "https://play.google.com/store/apps/details?id=com.girl.body.shape.curve.photo.editor.perfect.size.change.figur",
            "https://play.google.com/store/apps/details?id=com.girl.boy.love.calculator.real.love.test.prank",
            "https://play.google.com/store/apps/details?id=com.image.slideshow.image.to.video.maker.with.music",
            "https://play.google.com/store/apps/details?id=com.pip.camera.pipcamera.photo.editor.collage.glass.frame",
            "https://play.google.com/store/apps/details?id=com.slideshow.maker.with.music.photo.video.movie.maker",
            "https://play.google.com/store/apps/details?id=com.real.poster.maker.of.photo.editing.poster.designer",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.photomusicvideo",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.moviemakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.lovevideomakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.photovideomakerwithmusic"


    };


    /**
     * Icons for a twenty-five-entry group paired with arrnewLikeAppName and arrnewLikePkgName. Its
     * icons reuse drawables found in other groups, so changing one shared drawable file changes it
     * in every list that uses it.
     */
    public static final int[] arrnewLikeAppicon = {R.drawable.hdwallpapersandbackgrounds,
            R.drawable.photoslideshowmaker,
            R.drawable.moviemaker1,
            R.drawable.statusdownloaderrepoststatus,
            R.drawable.photocollagemaker,
            R.drawable.cubelivewallpaper,
            R.drawable.lovetestcalculatorreallovetestofboygirl,
            R.drawable.kbcgkgame,
            R.drawable.sweetbeautyselfiecamera,
            R.drawable.treecollagephotoframe,
            R.drawable.ludo,
            R.drawable.knockdown,
            R.drawable.rivercrossing,
            R.drawable.balloonshooting,
            R.drawable.archerymaster,
            R.drawable.pandaslide,
            R.drawable.mathtricks,
            R.drawable.tractoradventureoffroadloader,
            R.drawable.callrecorderautomatic,
            R.drawable.photocolorsplashcffect,
            R.drawable.myphotoapplock,
            R.drawable.mynameringtonemaker,
            R.drawable.myphotomusicplayer,
            R.drawable.happybirthdayvideomaker,
            R.drawable.flashlightonclap
    };


    /**
     * Twenty-five names aligned by index with the icons above and the URLs below. The extra
     * leading space before one entry is only source layout; the string itself starts with its
     * first letter.
     */
    public static final String[] arrnewLikeAppName = {"HD Wallpapers And Backgrounds",
            "Photo Slideshow Maker With Music",
            "Movie Maker",
            "Status Downloader : Repost Status",
            "Photo Collage Maker - Photo Editor & Photo Grid",
            "3d Cube Live wallpaper",
            "Love Test Calculator : Real Love Test of Boy Girl",
            "KBC 2018 - GK Game",
            "Sweet Beauty Selfie Camera",
            "Tree Collage Photo Frame",
            "Ludo",
             "Knock Down 2018",
            "River Crossing Puzzle 2018 : IQ Puzzle Game",
            "Balloon Shooting",
            "Archery Master",
            "Panda Slide Adventure",
            "Math Games For Students Learn Mathematic Fraction",
            "Tractor Adventure Offroad Loader",
            "Call Recorder Automatic",
            "Photo Color Splash Effect",
            "My Photo AppLock",
            "My Name Ringtone Maker",
            "My Photo Music Player",
            "Happy Birthday Video Maker",
            "Flashlight On Clap"
    };


    /**
     * Twenty-five listing URLs for this group. The five blank lines before the brace hold no
     * elements, so the array length is 25, matching the name and icon arrays.
     */
    public static final String[] arrnewLikePkgName = {"https://play.google.com/store/apps/details?id=com.hd.wallpaper.hdwallpapers.backgrounds.best.a4k.mobile.wallpaper",
            "https://play.google.com/store/apps/details?id=com.cybertechinfosoft.photoslideshowmakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.moviemaker",
            "https://play.google.com/store/apps/details?id=com.whatsapp.status.downloader",
            "https://play.google.com/store/apps/details?id=com.collage.maker.photo.grid",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.a3dmulticubelivewallpaper",
            "https://play.google.com/store/apps/details?id=com.girl.boy.love.calculator.real.love.test.prank",
            "https://play.google.com/store/apps/details?id=com.kbc2018.gk.quiz.play.game.crorepati.hindi.kbc10",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.beautyselfieeditor",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.treecollagephotoframe",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.ludo",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.knockdown2018",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.realrivercrossingpuzzle2018iqpuzzlegame",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.balloonshooting",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.archerymaster",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.pandaslip",
            "https://play.google.com/store/apps/details?id=com.math.games.forstudents.kids.learn.mathematics.quiz.puzzle.tricks",
            "https://play.google.com/store/apps/details?id=com.go.tractor.adventure.offroad.transport.loader.racing.simulation",
            "https://play.google.com/store/apps/details?id=com.auto.call.recorder.phone.recording.smart.dialer.truecallerid",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.photocolorsplasheffect",
            "https://play.google.com/store/apps/details?id=com.my.photo.app.lock.applock.diy.vault.pattern",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.mynameringtonemaker",
            "https://play.google.com/store/apps/details?id=com.my.photo.music.player.mp3.player.stylish.musicplayer",
            "https://play.google.com/store/apps/details?id=com.videozoneinc.happybirthdayvideomaker",
            "https://play.google.com/store/apps/details?id=com.flashlight.on.clap.to.flash.on.off.torchlight"





    };


    /**
     * Seven listing URLs for one banner strip, paired by index with arrTopGrowingAppBanner. Every
     * URL here is also a key in file_maps after loadTopBanner, and its map value is the banner at
     * the same index in arrTopGrowingAppBanner. A caller can therefore use either the index or the
     * map lookup and get the same image.
     */
    public static final String[] arrTopGrowingAppBannerPkgName = {"https://play.google.com/store/apps/details?id=com.hd.wallpaper.hdwallpapers.backgrounds.best.a4k.mobile.wallpaper",
            "https://play.google.com/store/apps/details?id=com.cybertechinfosoft.photoslideshowmakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.moviemaker",
            "https://play.google.com/store/apps/details?id=com.collage.maker.photo.grid",
            "https://play.google.com/store/apps/details?id=com.whatsapp.status.downloader",
            "https://play.google.com/store/apps/details?id=com.girl.boy.love.calculator.real.love.test.prank",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.a3dmulticubelivewallpaper"
    };



    /**
     * Seven banner drawables, index-matched to arrTopGrowingAppBannerPkgName. Index 4 is the
     * status-downloader banner, which also appears at index 4 of arrSuggestedAppBanner. This is
     * why these three seven-entry banner groups cover only twenty distinct URLs.
     */
    public static final int[] arrTopGrowingAppBanner = {R.drawable.banner_hdwallpapers, R.drawable.banner_photoslideshowwithmusic, R.drawable.banner_moviemaker, R.drawable.banner_photocollagemaker, R.drawable.banner_whatsappstatus_download, R.drawable.banner_lovetestcalc, R.drawable.banner_multicubelivewallpaper
    };



    /**
     * Seven banners paired by index with arrSuggestedAppBannerPkgName. Each one is the same
     * drawable that loadTopBanner stores under the matching URL, so changing a banner here without
     * changing the put in loadTopBanner makes the two sources disagree.
     */
    public static final int[] arrSuggestedAppBanner = {R.drawable.banner_tree_collage, R.drawable.banner_balloonshooting, R.drawable.banner_pandaslip, R.drawable.banner_tricks,  R.drawable.banner_whatsappstatus_download, R.drawable.banner_mobilenumbertracker, R.drawable.banner_mynameringtonemaker
    };


    /**
     * Seven listing URLs for the suggested banner strip, matching arrSuggestedAppBanner by index.
     * All seven are keys of file_maps once loadTopBanner has run.
     */
    public static final String[] arrSuggestedAppBannerPkgName = {"https://play.google.com/store/apps/details?id=com.crystalinfosoft.treecollagephotoframe",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.balloonshooting",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.pandaslip",
            "https://play.google.com/store/apps/details?id=com.math.games.forstudents.kids.learn.mathematics.quiz.puzzle.tricks",
            "https://play.google.com/store/apps/details?id=com.whatsapp.status.downloader",
            "https://play.google.com/store/apps/details?id=com.mobile.number.location.finder.gps.tracker.numbertracker.caller",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.mynameringtonemaker"
    };

    /**
     * Seven banners for a third strip, paired by index with arrTopAppBannerPkgName. None of these
     * seven overlap the other two banner strips.
     */
    public static final int[] arrTopAppBanner = {R.drawable.banner_kbc, R.drawable.banner_candy_fever, R.drawable.banner_ludo, R.drawable.banner_knockdown, R.drawable.banner_rivercrossing, R.drawable.banner_archerymaster, R.drawable.banner_go_tractor
    };

    /**
     * Seven listing URLs for the third banner strip, index-matched to arrTopAppBanner and each
     * present as a file_maps key once the map is loaded.
     */
    public static final String[] arrTopAppBannerPkgName = {"https://play.google.com/store/apps/details?id=com.kbc2018.gk.quiz.play.game.crorepati.hindi.kbc10",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.candyfever",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.ludo",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.knockdown2018",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.realrivercrossingpuzzle2018iqpuzzlegame",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.archerymaster",
            "https://play.google.com/store/apps/details?id=com.go.tractor.adventure.offroad.transport.loader.racing.simulation"
    };

    /**
     * Twenty names for every app that has a banner, in the same order as the puts in loadTopBanner
     * and as arrAllBannerPkgName. Because file_maps loses that order, these three arrays are the
     * ordered view of the same set. For example, index 0 names the first URL put and index 19 the
     * last.
     */
    public static final String[] arrAllBannerAppName = {"Photo Slideshow Maker With Music",
            "HD Wallpapers And Backgrounds",
            "KBC 2018 - GK Game",
            "Tree Collage Photo Frame",
            "Candy Fever",
            "Ludo",
            "Knock Down 2018",
            "River Crossing Puzzle 2018 : IQ Puzzle Game",
            "Balloon Shooting",
            "Archery Master",
            "Panda Slide Adventure",
            "Math Games For Students Learn Mathematic Fraction",
            "Tractor Adventure Offroad Loader",
            "Movie Maker",
            "Status Downloader : Repost Status",
            "Photo Collage Maker - Photo Editor & Photo Grid",
            "My Name Ringtone Maker",
            "3d Cube Live wallpaper",
            "Love Test Calculator : Real Love Test of Boy Girl",
            "Mobile Number Location Finder"
    };

    /**
     * Twenty small icons for the banner apps, aligned by index with arrAllBannerAppName and
     * arrAllBannerPkgName. These are icon drawables, not banner_ drawables; the banner image for
     * an entry is found by looking up its URL in file_maps.
     */
    public static final int[] arrAllBannerIcon = {R.drawable.photoslideshowmaker,
            R.drawable.hdwallpapersandbackgrounds,
            R.drawable.kbcgkgame,
            R.drawable.treecollagephotoframe,
            R.drawable.candyfever,
            R.drawable.ludo,
            R.drawable.knockdown,
            R.drawable.rivercrossing,
            R.drawable.balloonshooting,
            R.drawable.archerymaster,
            R.drawable.pandaslide,
            R.drawable.mathtricks,
            R.drawable.tractoradventureoffroadloader,
            R.drawable.moviemaker1,
            R.drawable.statusdownloaderrepoststatus,
            R.drawable.photocollagemaker,
            R.drawable.mynameringtonemaker,
            R.drawable.cubelivewallpaper,
            R.drawable.lovetestcalculatorreallovetestofboygirl,
            R.drawable.mobilenumberloctor
    };

    /**
     * Twenty listing URLs, identical in content and order to the keys loadTopBanner puts into
     * file_maps. If an app is added to or removed from the banner set, this array, its name and
     * icon arrays, and loadTopBanner all need the same change. Otherwise a lookup by one of these
     * URLs can return null from file_maps.
     */
    public static final String[] arrAllBannerPkgName = {"https://play.google.com/store/apps/details?id=com.cybertechinfosoft.photoslideshowmakerwithmusic",
            "https://play.google.com/store/apps/details?id=com.hd.wallpaper.hdwallpapers.backgrounds.best.a4k.mobile.wallpaper",
            "https://play.google.com/store/apps/details?id=com.kbc2018.gk.quiz.play.game.crorepati.hindi.kbc10",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.treecollagephotoframe",
            "https://play.google.com/store/apps/details?id=com.crystalinfosoft.candyfever",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.ludo",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.knockdown2018",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.realrivercrossingpuzzle2018iqpuzzlegame",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.balloonshooting",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.archerymaster",
            "https://play.google.com/store/apps/details?id=com.gamestudiolab.pandaslip",
            "https://play.google.com/store/apps/details?id=com.math.games.forstudents.kids.learn.mathematics.quiz.puzzle.tricks",
            "https://play.google.com/store/apps/details?id=com.go.tractor.adventure.offroad.transport.loader.racing.simulation",
            "https://play.google.com/store/apps/details?id=com.crackphotoeditor.moviemaker",
            "https://play.google.com/store/apps/details?id=com.whatsapp.status.downloader",
            "https://play.google.com/store/apps/details?id=com.collage.maker.photo.grid",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.mynameringtonemaker",
            "https://play.google.com/store/apps/details?id=com.photofilterstudio.a3dmulticubelivewallpaper",
            "https://play.google.com/store/apps/details?id=com.girl.boy.love.calculator.real.love.test.prank",
            "https://play.google.com/store/apps/details?id=com.mobile.number.location.finder.gps.tracker.numbertracker.caller"
    };


}
