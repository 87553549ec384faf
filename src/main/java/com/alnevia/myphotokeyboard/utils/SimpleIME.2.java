package com.alnevia.myphotokeyboard.utils;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import com.alnevia.myphotokeyboard.R;

/**
 * Silences lint's NewApi check for the whole class, so calls newer than the app's minimum SDK are
 * not flagged anywhere in it, and each such call needs its own runtime version guard. The service
 * is its own listener for key actions, AccelerometerListener events and speech recognition
 * callbacks.
 */
@SuppressLint("NewApi")
public class SimpleIME extends InputMethodService 
	implements KeyboardView.OnKeyboardActionListener, AccelerometerListener, RecognitionListener {

	// Keyboard layouts per language; every array uses the same language order.
	int[] default3keyquerty = new int[] {
			 R.xml.eng_default_querty3key0,
			 R.xml.eng_default_querty3key1,
			 R.xml.eng_default_querty3key2,
			 R.xml.arabic_default_querty3key7,
			 R.xml.bulgarian_default_querty3key4,
			 R.xml.catalan_default_querty3key12,
			 R.xml.croatian_default_querty3key17,
			 R.xml.czech_default_querty3key41,
			 R.xml.danish_default_querty3key13,
			 R.xml.dutch_default_querty3key23,
			 R.xml.dutch1_default_querty3key43,
			 R.xml.french_default_querty3key16,
			 R.xml.finnish_default_querty3key29,
			 R.xml.german_default_querty3key14,
			 R.xml.german_default_querty3key14, 
			 R.xml.greek_default_querty3key3,
			 R.xml.hebrew_default_querty3key9,
			 R.xml.hindi_default_querty3key8,
			 R.xml.hun_default_querty3key21,   
			 R.xml.indonesian_default_querty3key18,
			 R.xml.italian_default_querty3key19,
			 R.xml.japanese_default_querty3key39,
			 R.xml.korean_default_querty3key11,
			 R.xml.korean1_default_querty3key45,
			 R.xml.lithu_default_querty3key20,
			 R.xml.malay_default_querty3key22,
			 R.xml.norwe_default_querty3key24,  
			 R.xml.persian_default_querty3key34, 
			 R.xml.polish_default_querty3key25,
			 R.xml.portug_default_querty3key26,
			 R.xml.roman_default_querty3key27,
			 R.xml.russian_default_querty3key5,
			 R.xml.serbian_default_querty3key33, 
			 R.xml.spanish_default_querty3key15,
			 R.xml.slovak_default_querty3key28,
			 R.xml.swedish_default_querty3key30,
			 R.xml.tagalog_default_querty3key31,
			 R.xml.thai_default_querty3key35,
			 R.xml.turkish_default_querty3key37,
			 R.xml.turkishfkey_default_querty3key42,
			 R.xml.ukrai_default_querty3key32,
			 R.xml.urdu_default_querty3key6,  
			 R.xml.viet_default_querty3key40,
			 R.xml.chai1_default_querty3key36,
			 R.xml.chai2_default_querty3key38,
			 R.xml.chai3_default_querty3key44   
	};
	

	
	/**
	 * Like default3keyquerty and every array below, this holds 46 XML layout ids, so an index that
	 * is valid in one array is valid in all ten. Adding or removing a language means changing the
	 * same position in each array, or later entries will load another language's layout. The
	 * number at the end of a resource name is not its position: arabic_default_querty7 sits at
	 * index 3. Only index 0 differs from layout4simple and layout5simple; indices 1 to 45 name the
	 * same resources in all three.
	 */
	int[] layout3simple = new int[]{
			 R.xml.eng_gap_default_querty0,
			 R.xml.eng_default_querty1,
			 R.xml.eng_default_querty2,
			 R.xml.arabic_default_querty7,
			 R.xml.bulgarian_default_querty4,
			 R.xml.catalan_default_querty12,
			 R.xml.croatian_default_querty17,
			 R.xml.czech_default_querty41,
			 R.xml.danish_default_querty13,
			 R.xml.dutch_default_querty23,
			 R.xml.dutch1_default_querty43,
			 R.xml.french_default_querty16,
			 R.xml.finnish_default_querty29,
			 R.xml.georgian_default_querty10,
			 R.xml.german_default_querty14,
			 R.xml.greek_default_querty3,
			 R.xml.hebrew_default_querty9,
			 R.xml.hindi_default_querty8,
			 R.xml.hun_default_querty21, 
			 R.xml.indonesian_default_querty18,
			 R.xml.italian_default_querty19,
			 R.xml.japanese_default_querty39,
			 R.xml.korean_default_querty11,
			 R.xml.korean1_default_querty45,
			 R.xml.lithu_default_querty20,
			 R.xml.malay_default_querty22,
			 R.xml.norwe_default_querty24, 
			 R.xml.persian_default_querty34,
			 R.xml.polish_default_querty25, 
			 R.xml.portug_default_querty26,
			 R.xml.roman_default_querty27, 
			 R.xml.russian_default_querty5,
			 R.xml.serbian_default_querty33, 
			 R.xml.spanish_default_querty15,
			 R.xml.slovak_default_querty28,
			 R.xml.swedish_default_querty30,
			 R.xml.tagalog_default_querty31, 
			 R.xml.thai_default_querty35,
			 R.xml.turkish_default_querty37,
			 R.xml.turkishfkey_default_querty42, 
			 R.xml.ukrai_default_querty32,
			 R.xml.urdu_default_querty6, 
			 R.xml.viet_default_querty40,
			 R.xml.chai1_default_querty36,
			 R.xml.chai2_default_querty38,
			 R.xml.chai3_default_querty44 
	};
	
	/**
	 * This is the caps_ counterpart of layout3simple, index for index. Moving between the two
	 * arrays keeps the same index, so an entry left out of one array shifts every later language
	 * in that array only. Index 0 is caps_eng_gap_default_querty0, to match
	 * eng_gap_default_querty0.
	 */
	int[] capslayout3 = new int[]{
			 R.xml.caps_eng_gap_default_querty0,
			 R.xml.caps_eng_default_querty1,
			 R.xml.caps_eng_default_querty2,
			 R.xml.caps_arabic_default_querty7,
			 R.xml.caps_bulgarian_default_querty4,
			 R.xml.caps_catalan_default_querty12,
			 R.xml.caps_croatian_default_querty17,
			 R.xml.caps_czech_default_querty41,
			 R.xml.caps_danish_default_querty13,
			 R.xml.caps_dutch_default_querty23,
			 R.xml.caps_dutch1_default_querty43,
			 R.xml.caps_french_default_querty16,
			 R.xml.caps_finnish_default_querty29,
			 R.xml.caps_georgian_default_querty10,
			 R.xml.caps_german_default_querty14,
			 R.xml.caps_greek_default_querty3,
			 R.xml.caps_hebrew_default_querty9,
			 R.xml.caps_hindi_default_querty8,
			 R.xml.caps_hun_default_querty21, 
			 R.xml.caps_indonesian_default_querty18,
			 R.xml.caps_italian_default_querty19,
			 R.xml.caps_japanese_default_querty39,
			 R.xml.caps_korean_default_querty11, 
			 R.xml.caps_korean1_default_querty45,
			 R.xml.caps_lithu_default_querty20,
			 R.xml.caps_malay_default_querty22,
			 R.xml.caps_norwe_default_querty24,
			 R.xml.caps_persian_default_querty34,
			 R.xml.caps_polish_default_querty25,
			 R.xml.caps_portug_default_querty26,
			 R.xml.caps_roman_default_querty27,
			 R.xml.caps_russian_default_querty5,
			 R.xml.caps_serbian_default_querty33,
			 R.xml.caps_spanish_default_querty15,
			 R.xml.caps_slovak_default_querty28, 
			 R.xml.caps_swedish_default_querty30,
			 R.xml.caps_tagalog_default_querty31,
			 R.xml.caps_thai_default_querty35,
			 R.xml.caps_turkish_default_querty37,
			 R.xml.caps_turkishfkey_default_querty42,
			 R.xml.caps_ukrai_default_querty32,
			 R.xml.caps_urdu_default_querty6,
			 R.xml.caps_viet_default_querty40,
			 R.xml.caps_chai1_default_querty36,
			 R.xml.caps_chai2_default_querty38,
			 R.xml.caps_chai3_default_querty44 
	};
	
	/**
	 * This is the capson_ counterpart of layout3simple and capslayout3. Together the three arrays
	 * give the plain, caps_ and capson_ form of one language at one shared index. Index 0 is
	 * capson_eng_gap_default_querty0.
	 */
	int[] capsonlayout3 = new int[]{
			 R.xml.capson_eng_gap_default_querty0, 
			 R.xml.capson_eng_default_querty1, 
			 R.xml.capson_eng_default_querty2, 
			 R.xml.capson_arabic_default_querty7,
			 R.xml.capson_bulgarian_default_querty4,
			 R.xml.capson_catalan_default_querty12,
			 R.xml.capson_croatian_default_querty17,
			 R.xml.capson_czech_default_querty41,
			 R.xml.capson_danish_default_querty13,
			 R.xml.capson_dutch_default_querty23,
			 R.xml.capson_dutch1_default_querty43,
			 R.xml.capson_french_default_querty16,
			 R.xml.capson_finnish_default_querty29,
			 R.xml.capson_georgian_default_querty10,
			 R.xml.capson_german_default_querty14,
			 R.xml.capson_greek_default_querty3,
			 R.xml.capson_hebrew_default_querty9,
			 R.xml.capson_hindi_default_querty8,
			 R.xml.capson_hun_default_querty21, 
			 R.xml.capson_indonesian_default_querty18,
			 R.xml.capson_italian_default_querty19,
			 R.xml.capson_japanese_default_querty39, 
			 R.xml.capson_korean_default_querty11,
			 R.xml.capson_korean1_default_querty45,
			 R.xml.capson_lithu_default_querty20, 
			 R.xml.capson_malay_default_querty22, 
			 R.xml.capson_norwe_default_querty24, 
			 R.xml.capson_persian_default_querty34,
			 R.xml.capson_polish_default_querty25, 
			 R.xml.capson_portug_default_querty26,
			 R.xml.capson_roman_default_querty27, 
			 R.xml.capson_russian_default_querty5,
			 R.xml.capson_serbian_default_querty33,
			 R.xml.capson_spanish_default_querty15,
			 R.xml.capson_slovak_default_querty28,
			 R.xml.capson_swedish_default_querty30, 
			 R.xml.capson_tagalog_default_querty31, 
			 R.xml.capson_thai_default_querty35,
			 R.xml.capson_turkish_default_querty37, 
			 R.xml.capson_turkishfkey_default_querty42,
			 R.xml.capson_ukrai_default_querty32, 
			 R.xml.capson_urdu_default_querty6,
			 R.xml.capson_viet_default_querty40, 
			 R.xml.capson_chai1_default_querty36,
			 R.xml.capson_chai2_default_querty38,
			 R.xml.capson_chai3_default_querty44 
		};

	
	/**
	 * This array differs from layout3simple only at index 0, which is eng_left_default_querty0
	 * instead of eng_gap_default_querty0. Choosing this array over layout3simple therefore changes
	 * only the layout that index 0 loads. Any other index loads the same resource from either
	 * array.
	 */
	int[] layout4simple = new int[]{
			 R.xml.eng_left_default_querty0,
			 R.xml.eng_default_querty1,
			 R.xml.eng_default_querty2,
			 R.xml.arabic_default_querty7, 
			 R.xml.bulgarian_default_querty4,
			 R.xml.catalan_default_querty12,
			 R.xml.croatian_default_querty17,
			 R.xml.czech_default_querty41, 
			 R.xml.danish_default_querty13,
			 R.xml.dutch_default_querty23, 
			 R.xml.dutch1_default_querty43, 
			 R.xml.french_default_querty16, 
			 R.xml.finnish_default_querty29, 
			 R.xml.georgian_default_querty10, 
			 R.xml.german_default_querty14,
			 R.xml.greek_default_querty3, 
			 R.xml.hebrew_default_querty9,
			 R.xml.hindi_default_querty8, 
			 R.xml.hun_default_querty21,
			 R.xml.indonesian_default_querty18,
			 R.xml.italian_default_querty19, 
			 R.xml.japanese_default_querty39, 
			 R.xml.korean_default_querty11,
			 R.xml.korean1_default_querty45,
			 R.xml.lithu_default_querty20,
			 R.xml.malay_default_querty22,
			 R.xml.norwe_default_querty24,
			 R.xml.persian_default_querty34,
			 R.xml.polish_default_querty25,
			 R.xml.portug_default_querty26,
			 R.xml.roman_default_querty27,
			 R.xml.russian_default_querty5,
			 R.xml.serbian_default_querty33,
			 R.xml.spanish_default_querty15, 
			 R.xml.slovak_default_querty28,
			 R.xml.swedish_default_querty30,
			 R.xml.tagalog_default_querty31,
			 R.xml.thai_default_querty35,
			 R.xml.turkish_default_querty37, 
			 R.xml.turkishfkey_default_querty42, 
			 R.xml.ukrai_default_querty32,
			 R.xml.urdu_default_querty6,
			 R.xml.viet_default_querty40,
			 R.xml.chai1_default_querty36,
			 R.xml.chai2_default_querty38,
			 R.xml.chai3_default_querty44 
	};
	
	/**
	 * This is the caps_ counterpart of layout4simple. It matches capslayout3 except at index 0,
	 * which is caps_eng_left_default_querty0.
	 */
	int[] capslayout4 = new int[]{
			 R.xml.caps_eng_left_default_querty0,
			 R.xml.caps_eng_default_querty1,
			 R.xml.caps_eng_default_querty2,
			 R.xml.caps_arabic_default_querty7,
			 R.xml.caps_bulgarian_default_querty4,
			 R.xml.caps_catalan_default_querty12,
			 R.xml.caps_croatian_default_querty17,
			 R.xml.caps_czech_default_querty41,
			 R.xml.caps_danish_default_querty13,
			 R.xml.caps_dutch_default_querty23,
			 R.xml.caps_dutch1_default_querty43,
			 R.xml.caps_french_default_querty16,
			 R.xml.caps_finnish_default_querty29,
			 R.xml.caps_georgian_default_querty10,
			 R.xml.caps_german_default_querty14,
			 R.xml.caps_greek_default_querty3,
			 R.xml.caps_hebrew_default_querty9,
			 R.xml.caps_hindi_default_querty8,
			 R.xml.caps_hun_default_querty21, 
			 R.xml.caps_indonesian_default_querty18,
			 R.xml.caps_italian_default_querty19,
			 R.xml.caps_japanese_default_querty39,
			 R.xml.caps_korean_default_querty11, 
			 R.xml.caps_korean1_default_querty45,
			 R.xml.caps_lithu_default_querty20,
			 R.xml.caps_malay_default_querty22,
			 R.xml.caps_norwe_default_querty24,
			 R.xml.caps_persian_default_querty34, 
			 R.xml.caps_polish_default_querty25, 
			 R.xml.caps_portug_default_querty26,
			 R.xml.caps_roman_default_querty27, 
			 R.xml.caps_russian_default_querty5,
			 R.xml.caps_serbian_default_querty33,
			 R.xml.caps_spanish_default_querty15,
			 R.xml.caps_slovak_default_querty28, 
			 R.xml.caps_swedish_default_querty30,
			 R.xml.caps_tagalog_default_querty31,
			 R.xml.caps_thai_default_querty35,
			 R.xml.caps_turkish_default_querty37,
			 R.xml.caps_turkishfkey_default_querty42,
			 R.xml.caps_ukrai_default_querty32,
			 R.xml.caps_urdu_default_querty6,
			 R.xml.caps_viet_default_querty40,
			 R.xml.caps_chai1_default_querty36,
			 R.xml.caps_chai2_default_querty38,
			 R.xml.caps_chai3_default_querty44 
	};
	
	/**
	 * This is the capson_ counterpart of layout4simple. It matches capsonlayout3 except at index
	 * 0, which is capson_eng_left_default_querty0.
	 */
	int[] capsonlayout4 = new int[]{
			 R.xml.capson_eng_left_default_querty0,
			 R.xml.capson_eng_default_querty1,
			 R.xml.capson_eng_default_querty2,
			 R.xml.capson_arabic_default_querty7,
			 R.xml.capson_bulgarian_default_querty4,
			 R.xml.capson_catalan_default_querty12,
			 R.xml.capson_croatian_default_querty17,
			 R.xml.capson_czech_default_querty41,
			 R.xml.capson_danish_default_querty13,
			 R.xml.capson_dutch_default_querty23,
			 R.xml.capson_dutch1_default_querty43,
			 R.xml.capson_french_default_querty16,
			 R.xml.capson_finnish_default_querty29,
			 R.xml.capson_georgian_default_querty10,
			 R.xml.capson_german_default_querty14,
			 R.xml.capson_greek_default_querty3,
			 R.xml.capson_hebrew_default_querty9,
			 R.xml.capson_hindi_default_querty8,
			 R.xml.capson_hun_default_querty21, 
			 R.xml.capson_indonesian_default_querty18,
			 R.xml.capson_italian_default_querty19,
			 R.xml.capson_japanese_default_querty39,
			 R.xml.capson_korean_default_querty11,
			 R.xml.capson_korean1_default_querty45,
			 R.xml.capson_lithu_default_querty20, 
			 R.xml.capson_malay_default_querty22, 
			 R.xml.capson_norwe_default_querty24, 
			 R.xml.capson_persian_default_querty34,
			 R.xml.capson_polish_default_querty25,
			 R.xml.capson_portug_default_querty26,
			 R.xml.capson_roman_default_querty27, 
			 R.xml.capson_russian_default_querty5,
			 R.xml.capson_serbian_default_querty33,
			 R.xml.capson_spanish_default_querty15,
			 R.xml.capson_slovak_default_querty28,
			 R.xml.capson_swedish_default_querty30, 
			 R.xml.capson_tagalog_default_querty31,
			 R.xml.capson_thai_default_querty35, 
			 R.xml.capson_turkish_default_querty37, 
			 R.xml.capson_turkishfkey_default_querty42, 
			 R.xml.capson_ukrai_default_querty32, 
			 R.xml.capson_urdu_default_querty6,
			 R.xml.capson_viet_default_querty40, 
			 R.xml.capson_chai1_default_querty36,
			 R.xml.capson_chai2_default_querty38,
			 R.xml.capson_chai3_default_querty44 
	};

	
	/**
	 * This array differs from layout3simple and layout4simple only at index 0, which is
	 * eng_right_default_querty0. Across the 3, 4 and 5 families, index 0 is the gap, left or right
	 * English resource. Indices 1 to 45 are identical in all three families.
	 */
	int[] layout5simple = new int[]{
			 R.xml.eng_right_default_querty0, 
			 R.xml.eng_default_querty1, 
			 R.xml.eng_default_querty2, 
			 R.xml.arabic_default_querty7,
			 R.xml.bulgarian_default_querty4,
			 R.xml.catalan_default_querty12,     
			 R.xml.croatian_default_querty17,
			 R.xml.czech_default_querty41, 
			 R.xml.danish_default_querty13,
			 R.xml.dutch_default_querty23,      
			 R.xml.dutch1_default_querty43,
			 R.xml.french_default_querty16,    
			 R.xml.finnish_default_querty29,
			 R.xml.georgian_default_querty10,  
			 R.xml.german_default_querty14,    
			 R.xml.greek_default_querty3,    
			 R.xml.hebrew_default_querty9,     
			 R.xml.hindi_default_querty8,
			 R.xml.hun_default_querty21, 
			 R.xml.indonesian_default_querty18,
			 R.xml.italian_default_querty19,     
			 R.xml.japanese_default_querty39,     
			 R.xml.korean_default_querty11,
			 R.xml.korean1_default_querty45,       
			 R.xml.lithu_default_querty20, 
			 R.xml.malay_default_querty22,  
			 R.xml.norwe_default_querty24,
			 R.xml.persian_default_querty34,
			 R.xml.polish_default_querty25,  
			 R.xml.portug_default_querty26,
			 R.xml.roman_default_querty27, 
			 R.xml.russian_default_querty5,  
			 R.xml.serbian_default_querty33, 
			 R.xml.spanish_default_querty15,
			 R.xml.slovak_default_querty28,   
			 R.xml.swedish_default_querty30,
			 R.xml.tagalog_default_querty31, 
			 R.xml.thai_default_querty35,  
			 R.xml.turkish_default_querty37,  
			 R.xml.turkishfkey_default_querty42, 
			 R.xml.ukrai_default_querty32,    
			 R.xml.urdu_default_querty6,  
			 R.xml.viet_default_querty40,  
			 R.xml.chai1_default_querty36,
			 R.xml.chai2_default_querty38, 
			 R.xml.chai3_default_querty44 
	};
	
	/**
	 * This is the caps_ counterpart of layout5simple. It matches capslayout3 and capslayout4
	 * except at index 0, which is caps_eng_right_default_querty0.
	 */
	int[] capslayout5 = new int[]{
			 R.xml.caps_eng_right_default_querty0, 
			 R.xml.caps_eng_default_querty1, 
			 R.xml.caps_eng_default_querty2,
			 R.xml.caps_arabic_default_querty7, 
			 R.xml.caps_bulgarian_default_querty4, 
			 R.xml.caps_catalan_default_querty12, 
			 R.xml.caps_croatian_default_querty17, 
			 R.xml.caps_czech_default_querty41, 
			 R.xml.caps_danish_default_querty13, 
			 R.xml.caps_dutch_default_querty23, 
			 R.xml.caps_dutch1_default_querty43, 
			 R.xml.caps_french_default_querty16, 
			 R.xml.caps_finnish_default_querty29, 
			 R.xml.caps_georgian_default_querty10,
			 R.xml.caps_german_default_querty14, 
			 R.xml.caps_greek_default_querty3, 
			 R.xml.caps_hebrew_default_querty9, 
			 R.xml.caps_hindi_default_querty8, 
			 R.xml.caps_hun_default_querty21, 
			 R.xml.caps_indonesian_default_querty18, 
			 R.xml.caps_italian_default_querty19, 
			 R.xml.caps_japanese_default_querty39, 
			 R.xml.caps_korean_default_querty11, 
			 R.xml.caps_korean1_default_querty45, 
			 R.xml.caps_lithu_default_querty20, 
			 R.xml.caps_malay_default_querty22,  
			 R.xml.caps_norwe_default_querty24, 
			 R.xml.caps_persian_default_querty34, 
			 R.xml.caps_polish_default_querty25, 
			 R.xml.caps_portug_default_querty26, 
			 R.xml.caps_roman_default_querty27, 
			 R.xml.caps_russian_default_querty5, 
			 R.xml.caps_serbian_default_querty33, 
			 R.xml.caps_spanish_default_querty15, 
			 R.xml.caps_slovak_default_querty28, 
			 R.xml.caps_swedish_default_querty30, 
			 R.xml.caps_tagalog_default_querty31, 
			 R.xml.caps_thai_default_querty35, 
			 R.xml.caps_turkish_default_querty37, 
			 R.xml.caps_turkishfkey_default_querty42, 
			 R.xml.caps_ukrai_default_querty32, 
			 R.xml.caps_urdu_default_querty6, 
			 R.xml.caps_viet_default_querty40, 
			 R.xml.caps_chai1_default_querty36, 
			 R.xml.caps_chai2_default_querty38, 
			 R.xml.caps_chai3_default_querty44 
		};
	
	/**
	 * This is the capson_ counterpart of layout5simple. It matches capsonlayout3 and capsonlayout4
	 * except at index 0, which is capson_eng_right_default_querty0.
	 */
	int[] capsonlayout5 = new int[]{
			 R.xml.capson_eng_right_default_querty0, 
			 R.xml.capson_eng_default_querty1, 
			 R.xml.capson_eng_default_querty2, 
			 R.xml.capson_arabic_default_querty7,
			 R.xml.capson_bulgarian_default_querty4,
			 R.xml.capson_catalan_default_querty12,
			 R.xml.capson_croatian_default_querty17,
			 R.xml.capson_czech_default_querty41,
			 R.xml.capson_danish_default_querty13,
			 R.xml.capson_dutch_default_querty23,
			 R.xml.capson_dutch1_default_querty43,
			 R.xml.capson_french_default_querty16,
			 R.xml.capson_finnish_default_querty29,
			 R.xml.capson_georgian_default_querty10,
			 R.xml.capson_german_default_querty14,
			 R.xml.capson_greek_default_querty3,
			 R.xml.capson_hebrew_default_querty9,
			 R.xml.capson_hindi_default_querty8,
			 R.xml.capson_hun_default_querty21, 
			 R.xml.capson_indonesian_default_querty18,
			 R.xml.capson_italian_default_querty19,
			 R.xml.capson_japanese_default_querty39,
			 R.xml.capson_korean_default_querty11,
			 R.xml.capson_korean1_default_querty45,
			 R.xml.capson_lithu_default_querty20, 
			 R.xml.capson_malay_default_querty22, 
			 R.xml.capson_norwe_default_querty24, 
			 R.xml.capson_persian_default_querty34,
			 R.xml.capson_polish_default_querty25,
			 R.xml.capson_portug_default_querty26,
			 R.xml.capson_roman_default_querty27, 
			 R.xml.capson_russian_default_querty5,
			 R.xml.capson_serbian_default_querty33,
			 R.xml.capson_spanish_default_querty15,
			 R.xml.capson_slovak_default_querty28, 
			 R.xml.capson_swedish_default_querty30, 
			 R.xml.capson_tagalog_default_querty31, 
			 R.xml.capson_thai_default_querty35,
			 R.xml.capson_turkish_default_querty37,
			 R.xml.capson_turkishfkey_default_querty42, 
			 R.xml.capson_ukrai_default_querty32, 
			 R.xml.capson_urdu_default_querty6, 
			 R.xml.capson_viet_default_querty40, 
			 R.xml.capson_chai1_default_querty36, 
			 R.xml.capson_chai2_default_querty38, 
			 R.xml.capson_chai3_default_querty44 };	
	
	
	
	/**
	 * This starts as a non-null String, so length and concatenation calls on it do not throw
	 * before a word has been stored.
	 */
	String shakeWord =""; // for shake to display word

}
