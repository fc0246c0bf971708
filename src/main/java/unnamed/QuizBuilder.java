/*
 * Builds the multiple-choice rounds and the level list for a country quiz. buildQuizItems takes
 * per-level question records from loadModeItems, which uses a helper that depends on the mode or,
 * for FLAGS_RANDOM, a fixed table of country ids. It looks up each country's fields through
 * CountryDataReader according to the game mode. It then packs a prompt and a shuffled set of
 * choices into each QuizItem. buildLevels creates ten Level objects through createLevel, which
 * reads the highest level reached for the mode from preferences to decide locking and takes coin
 * and respect rewards from levelReward. All methods are static and keep no state between calls.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.quiz.quizengine.AnswerItem;
import com.quiz.quizengine.QuizItem;
import com.quiz.worldflags.App;
import com.quiz.worldflags.GameMode;
import com.quiz.worldflags.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class QuizBuilder {

  public static final QuizBuilder INSTANCE = new QuizBuilder();

  /**
   * Returns one QuizItem per question record whose lookups succeed; a record that throws is
   * dropped, so the result can be shorter than the record list. The game mode decides which
   * country field is shown as the prompt and which field the choices show.
   */
  public static final ArrayList<QuizItem> buildQuizItems(int level, GameMode gameMode) {
    Intrinsics.checkNotNullParameter(gameMode, "gameMode");
    // Each record is read as a HashMap with a "question" country id and a "fake_answers" string of
    // comma-separated ids.
    final ArrayList modeItems = loadModeItems(level, gameMode);
    final HashMap map = new HashMap<>();
    // Field used for the correct answer (key) and for the question and extra text (str).
    final String key;
    String str;
    // Example: for CAPITALS the prompt shows the country's "capital" and the choices show "flag"s,
    // with each wrong choice also carrying its own country's capital as extra text. For COUNTRIES
    // the prompt shows a flag and the choices show names.
    switch (gameMode) {
      case FLAGS_RANDOM:
        key = "flag";
        str = "id";
        break;
      case FLAGS:
        key = "flag";
        str = "name";
        break;
      case COUNTRIES:
        key = "name";
        str = "flag";
        break;
      case CAPITALS:
        key = "flag";
        str = "capital";
        break;
      case CURRENCIES:
        key = "currency";
        str = "flag";
        break;
      default:
        key = "";
        str = key;
        break;
    }
    // The same three-entry map serves every record below and is also passed to buildAnswerItems,
    // which reads its "answer" and "extra" entries. The question and extra entries always name the
    // same field.
    map.put("question", str);
    map.put("answer", key);
    map.put("extra", str);
    final ArrayList<QuizItem> arrayList = new ArrayList<>();
    final Iterator iterator = modeItems.iterator();
    while (iterator.hasNext()) {
      // A record that is not a HashMap throws ClassCastException here, outside the try, so it is
      // not turned into a toast.
      final HashMap item = (HashMap) iterator.next();
      // Any exception in this block lands in the catch below and skips only this record. That
      // includes the NullPointerException from a failed checkNotNull, anything readCountry throws,
      // and a failing cast.
      try {
        final Object fakeAnswers = item.get("fake_answers");
        Intrinsics.checkNotNull(fakeAnswers);
        // String.split keeps ids exactly as written, so "rs,si,fr,pl" gives four ids, and a space
        // after a comma would stay part of the next id.
        final List fakeIds = Arrays.asList(((String) fakeAnswers).split(","));
        final Object questionId = item.get("question");
        Intrinsics.checkNotNull(questionId);
        // The prompt is the record's own country read by the mode's question field, for example
        // its capital in CAPITALS or its name in FLAGS.
        final Object questionValue = CountryDataReader.INSTANCE.readCountry((String) questionId).get(map.get("question"));
        Intrinsics.checkNotNull(questionValue);
        // The prompt is stored as an AnswerItem marked false with no extra text, separate from the
        // choice list.
        final AnswerItem answerItem = new AnswerItem(false, questionValue, null, 5);
        // The correct answer is looked up from the same question id as the prompt, only by the
        // answer field, so prompt and correct choice always describe one country.
        final Object answerId = item.get("question");
        Intrinsics.checkNotNull(answerId);
        final Object answerValue = CountryDataReader.INSTANCE.readCountry((String) answerId).get(map.get("answer"));
        Intrinsics.checkNotNull(answerValue);
        // Wrong choices come back in fake-id order, so they are shuffled first. Taking the first
        // three then picks a random subset.
        final ArrayList list = buildAnswerItems(fakeIds, map);
        Collections.shuffle(list);
        ArrayList choices;
        // At most three wrong choices are kept. With four fake ids a random three survive; with
        // three, as in the "il" record, the list is used as is. Either way, adding the correct one
        // gives four choices, and a record with fewer fakes gives fewer choices.
        if (list.size() > 3) {
          choices = new ArrayList<>();
          for (int j = 0; j < 3; ++j) {
            choices.add(list.get(j));
          }
        }
        else {
          choices = list;
        }
        // The correct choice is appended last, so the second shuffle is what moves it to a random
        // position.
        choices.add(new AnswerItem(true, answerValue, null));
        Collections.shuffle(choices);
        // The prompt and its choices become one QuizItem; for records with three or fewer fakes
        // the choice list is the same object buildAnswerItems returned.
        arrayList.add(new QuizItem(answerItem, choices));
      }
      catch (Exception ex) {
        // A failing question is skipped and shows a long toast. Several failures show
        // several toasts, and the returned list gets shorter.
        Toast.makeText(App.getContext(), App.getContext().getString(R.string.msg_error), Toast.LENGTH_LONG).show();
      }
    }
    // FLAGS_RANDOM keeps the order built by loadModeItems, while every other mode's questions are
    // shuffled as a whole.
    if (gameMode != GameMode.FLAGS_RANDOM) {
      Collections.shuffle(arrayList);
    }
    return arrayList;
  }

  /**
   * FLAGS, COUNTRIES, CAPITALS and any unlisted mode use buildHarderQuestionSet; CURRENCIES uses
   * buildQuestionSet; FLAGS_RANDOM uses the fixed table below.
   */
  public static final ArrayList loadModeItems(int level, GameMode gameMode) {
    ArrayList list;
    switch (gameMode) {
      default: {
        list = Utils.buildHarderQuestionSet(level);
        break;
      }
      // The table below has 196 entries, indices 0 to 195. Each newQuestion call is given a
      // country id and a comma-separated string of ids, the shape buildQuizItems later reads as
      // "question" and split "fake_answers".
      case FLAGS_RANDOM: {
        list = new ArrayList<>();
        final ArrayList arrayList = new ArrayList<>();
        final ArrayList ints = new ArrayList();
        // Indices are gathered from ten consecutive ranges in a fixed order. Because
        // buildQuizItems leaves this mode unshuffled, the order of these calls is the order in
        // which the questions are asked.
        ints.addAll(Utils.randomUniqueInts(0, 20));
        ints.addAll(Utils.randomUniqueInts(21, 40));
        ints.addAll(Utils.randomUniqueInts(41, 60));
        ints.addAll(Utils.randomUniqueInts(61, 80));
        ints.addAll(Utils.randomUniqueInts(81, 100));
        ints.addAll(Utils.randomUniqueInts(101, 120));
        ints.addAll(Utils.randomUniqueInts(121, 140));
        ints.addAll(Utils.randomUniqueInts(141, 160));
        ints.addAll(Utils.randomUniqueInts(161, 180));
        ints.addAll(Utils.randomUniqueInts(181, 196));
        // Entries are addressed only by position, so inserting, removing or reordering a line
        // shifts which entries each range above selects.
        arrayList.add(Utils.newQuestion("ru", "rs,si,fr,pl"));
        arrayList.add(Utils.newQuestion("us", "uy,pa,lr,cu"));
        arrayList.add(Utils.newQuestion("ua", "pl,rw,bg,va"));
        arrayList.add(Utils.newQuestion("by", "sr,gm,cn,bj"));
        arrayList.add(Utils.newQuestion("cn", "hk,kg,ma,mk"));
        arrayList.add(Utils.newQuestion("kz", "so,pw,lc,dj"));
        arrayList.add(Utils.newQuestion("tr", "mv,tn,vn,kp"));
        arrayList.add(Utils.newQuestion("de", "co,be,am,td"));
        arrayList.add(Utils.newQuestion("ca", "lb,at,pe,gb"));
        arrayList.add(Utils.newQuestion("cu", "gr,cd,bf,sn"));
        arrayList.add(Utils.newQuestion("it", "ie,hu,lt,mx"));
        arrayList.add(Utils.newQuestion("ir", "iq,az,uz,sd"));
        arrayList.add(Utils.newQuestion("au", "ck,nz,is,hn"));
        arrayList.add(Utils.newQuestion("fr", "nl,ro,it,sk"));
        arrayList.add(Utils.newQuestion("jp", "bt,mk,kg,kr"));
        arrayList.add(Utils.newQuestion("es", "ec,cl,pt,ug"));
        arrayList.add(Utils.newQuestion("in", "ie,ci,ne,gn"));
        arrayList.add(Utils.newQuestion("fi", "dn,no,se,gr"));
        arrayList.add(Utils.newQuestion("se", "ar,ua,fi,is"));
        arrayList.add(Utils.newQuestion("uz", "sl,ir,az,hu"));
        arrayList.add(Utils.newQuestion("eg", "ao,iq,ae,kn"));
        arrayList.add(Utils.newQuestion("vn", "tl,sr,ma,li"));
        arrayList.add(Utils.newQuestion("am", "co,mu,ro,td"));
        arrayList.add(Utils.newQuestion("pl", "sg,mc,cz,cl"));
        arrayList.add(Utils.newQuestion("cz", "pl,ph,bh,sk"));
        arrayList.add(Utils.newQuestion("gr", "is,ki,ni,uy"));
        arrayList.add(Utils.newQuestion("tj", "uz,ye,ir,hu"));
        arrayList.add(Utils.newQuestion("il", "gr,ni,us"));
        arrayList.add(Utils.newQuestion("ch", "is,se,to,at"));
        arrayList.add(Utils.newQuestion("ge", "ca,ch,at,hr"));
        arrayList.add(Utils.newQuestion("az", "bf,ir,iq,mr"));
        arrayList.add(Utils.newQuestion("mg", "ae,by,om,pt"));
        arrayList.add(Utils.newQuestion("cy", "gt,sm,sg,np"));
        arrayList.add(Utils.newQuestion("gb", "nz,my,ge,is"));
        arrayList.add(Utils.newQuestion("th", "sr,cr,na,nl"));
        arrayList.add(Utils.newQuestion("sy", "sd,lv,sa,eg"));
        arrayList.add(Utils.newQuestion("br", "bo,er,jm,cl"));
        arrayList.add(Utils.newQuestion("mx", "it,bj,ad,ci"));
        arrayList.add(Utils.newQuestion("bg", "rs,hr,ru,ae"));
        arrayList.add(Utils.newQuestion("ee", "bw,it,lu,se"));
        arrayList.add(Utils.newQuestion("ph", "cz,th,mh,gq"));
        arrayList.add(Utils.newQuestion("lk", "mz,bt,es,tg"));
        arrayList.add(Utils.newQuestion("af", "ao,jo,ke,ly"));
        arrayList.add(Utils.newQuestion("no", "is,ge,bb,dom"));
        arrayList.add(Utils.newQuestion("tn", "tr,tt,tl,at"));
        arrayList.add(Utils.newQuestion("iq", "ir,ye,sy,pg"));
        arrayList.add(Utils.newQuestion("me", "mk,al,hr,qa"));
        arrayList.add(Utils.newQuestion("lt", "ml,am,it,bg"));
        arrayList.add(Utils.newQuestion("at", "lv,mc,ch,lu"));
        arrayList.add(Utils.newQuestion("md", "ad,be,bo,ie"));
        arrayList.add(Utils.newQuestion("mv", "na,mr,om,pt"));
        arrayList.add(Utils.newQuestion("lv", "at,pl,lt,ee"));
        arrayList.add(Utils.newQuestion("mc", "mt,bh,sg,ua"));
        arrayList.add(Utils.newQuestion("pt", "es,pa,vu,cl"));
        arrayList.add(Utils.newQuestion("sg", "tm,mn,mz,na"));
        arrayList.add(Utils.newQuestion("hu", "ir,in,mg,nl"));
        arrayList.add(Utils.newQuestion("kg", "kp,hk,pk,tr"));
        arrayList.add(Utils.newQuestion("dn", "se,no,gr,mt"));
        arrayList.add(Utils.newQuestion("gh", "gw,gy,gm,gn"));
        arrayList.add(Utils.newQuestion("kr", "jp,kp,la,pw"));
        arrayList.add(Utils.newQuestion("be", "de,fr,ci,ro"));
        arrayList.add(Utils.newQuestion("rs", "ru,si,py,cr"));
        arrayList.add(Utils.newQuestion("nl", "lu,ar,li,ee"));
        arrayList.add(Utils.newQuestion("hk", "cn,jp,ma,bt"));
        arrayList.add(Utils.newQuestion("jo", "kn,ke,kw,ly"));
        arrayList.add(Utils.newQuestion("id", "mt,lv,pl,ye"));
        arrayList.add(Utils.newQuestion("hr", "py,me,lr,cu"));
        arrayList.add(Utils.newQuestion("ly", "mr,mu,mx,sa"));
        arrayList.add(Utils.newQuestion("ar", "fm,gt,gr,ni"));
        arrayList.add(Utils.newQuestion("mn", "hn,er,gm,kh"));
        arrayList.add(Utils.newQuestion("ma", "kp,sr,vn,ws"));
        arrayList.add(Utils.newQuestion("nz", "au,gb,us,ws"));
        arrayList.add(Utils.newQuestion("ro", "ad,be,ba,md"));
        arrayList.add(Utils.newQuestion("is", "dn,no,ge,fi"));
        arrayList.add(Utils.newQuestion("ie", "ci,in,cm,it"));
        arrayList.add(Utils.newQuestion("sk", "rs,ru,fr,nl"));
        arrayList.add(Utils.newQuestion("qa", "sg,bh,at,id"));
        arrayList.add(Utils.newQuestion("dm", "dn,gm,jm,kn"));
        arrayList.add(Utils.newQuestion("dz", "cm,dj,ls,mr"));
        arrayList.add(Utils.newQuestion("tm", "by,tz,zm,zw"));
        arrayList.add(Utils.newQuestion("mt", "mc,np,pl,qa"));
        arrayList.add(Utils.newQuestion("kh", "li,la,lr,ht"));
        arrayList.add(Utils.newQuestion("sa", "pk,ng,ly,tm"));
        arrayList.add(Utils.newQuestion("my", "uy,lr,ki,us"));
        arrayList.add(Utils.newQuestion("bh", "mc,np,qa,pl"));
        arrayList.add(Utils.newQuestion("lu", "nl,fr,py,sv"));
        arrayList.add(Utils.newQuestion("za", "vu,tl,ss,sd"));
        arrayList.add(Utils.newQuestion("om", "tj,gq,gw,bj"));
        arrayList.add(Utils.newQuestion("lb", "ls,ca,ir,hu"));
        arrayList.add(Utils.newQuestion("ml", "lt,ro,sn,gn"));
        arrayList.add(Utils.newQuestion("jm", "gd,kn,ke,mw"));
        arrayList.add(Utils.newQuestion("ae", "bg,jo,kn,mg"));
        arrayList.add(Utils.newQuestion("td", "sn,ve,ad,gm"));
        arrayList.add(Utils.newQuestion("si", "sk,rs,ru,nl"));
        arrayList.add(Utils.newQuestion("pk", "sb,sa,tm,tz"));
        arrayList.add(Utils.newQuestion("va", "ua,pw,mt,cy"));
        arrayList.add(Utils.newQuestion("co", "ec,et,cf,am"));
        arrayList.add(Utils.newQuestion("pa", "om,cl,cz,mg"));
        arrayList.add(Utils.newQuestion("kp", "kr,ht,bf,vn"));
        arrayList.add(Utils.newQuestion("ve", "ro,ec,co,et"));
        arrayList.add(Utils.newQuestion("ng", "sa,sb,sl,ga"));
        arrayList.add(Utils.newQuestion("mu", "mz,sl,th,gm"));
        arrayList.add(Utils.newQuestion("pe", "ca,sg,ch,dn"));
        arrayList.add(Utils.newQuestion("tz", "tt,sb,sc,na"));
        arrayList.add(Utils.newQuestion("ad", "bb,ro,be,md"));
        arrayList.add(Utils.newQuestion("np", "no,sc,tt,mt"));
        arrayList.add(Utils.newQuestion("et", "gd,gn,gw,km"));
        arrayList.add(Utils.newQuestion("sc", "sb,sd,ug,za"));
        arrayList.add(Utils.newQuestion("ke", "jo,kn,ly,jm"));
        arrayList.add(Utils.newQuestion("bd", "jp,pw,la,kr"));
        arrayList.add(Utils.newQuestion("al", "me,bn,pe,tl"));
        arrayList.add(Utils.newQuestion("bo", "cg,cf,co,ga"));
        arrayList.add(Utils.newQuestion("so", "rw,vn,fm,ar"));
        arrayList.add(Utils.newQuestion("ec", "co,km,mu,na"));
        arrayList.add(Utils.newQuestion("fj", "lc,tv,nz,au"));
        arrayList.add(Utils.newQuestion("kw", "jo,ke,sd,ss"));
        arrayList.add(Utils.newQuestion("cr", "th,tg,us,cu"));
        arrayList.add(Utils.newQuestion("mk", "mm,kg,al,me"));
        arrayList.add(Utils.newQuestion("bs", "cd,bw,cv,er"));
        arrayList.add(Utils.newQuestion("sd", "ss,vu,km,ye"));
        arrayList.add(Utils.newQuestion("zw", "vu,tz,st,zm"));
        arrayList.add(Utils.newQuestion("dom", "dn,pa,cr,cv"));
        arrayList.add(Utils.newQuestion("mm", "mu,mz,rw,tg"));
        arrayList.add(Utils.newQuestion("li", "la,mh,mn,kh"));
        arrayList.add(Utils.newQuestion("ao", "af,ae,gm,hn"));
        arrayList.add(Utils.newQuestion("la", "li,nr,nz,dom"));
        arrayList.add(Utils.newQuestion("uy", "gr,us,my,ki"));
        arrayList.add(Utils.newQuestion("ug", "zw,st,sr,tg"));
        arrayList.add(Utils.newQuestion("sm", "ni,ki,ar,bw"));
        arrayList.add(Utils.newQuestion("ye", "tt,sy,ir,iq"));
        arrayList.add(Utils.newQuestion("sr", "so,ss,st,sn"));
        arrayList.add(Utils.newQuestion("lr", "my,us,gr,uy"));
        arrayList.add(Utils.newQuestion("mw", "mv,mr,om,ly"));
        arrayList.add(Utils.newQuestion("cm", "cg,bj,bo,et"));
        arrayList.add(Utils.newQuestion("to", "tn,ch,vn,sg"));
        arrayList.add(Utils.newQuestion("gd", "gh,gn,gy,er"));
        arrayList.add(Utils.newQuestion("hn", "gt,fm,ni,sv"));
        arrayList.add(Utils.newQuestion("ht", "li,la,nr,so"));
        arrayList.add(Utils.newQuestion("na", "sc,ss,sr,tg"));
        arrayList.add(Utils.newQuestion("ba", "mh,na,nr,sb"));
        arrayList.add(Utils.newQuestion("bn", "bt,gd,na,ug"));
        arrayList.add(Utils.newQuestion("sn", "tg,st,mm,gw"));
        arrayList.add(Utils.newQuestion("mz", "na,km,jo,gq"));
        arrayList.add(Utils.newQuestion("mr", "mv,sb,tm,zm"));
        arrayList.add(Utils.newQuestion("py", "nl,hr,sv,lu"));
        arrayList.add(Utils.newQuestion("ni", "nr,sv,sl,sm"));
        arrayList.add(Utils.newQuestion("bz", "ck,cv,ht,la"));
        arrayList.add(Utils.newQuestion("ws", "mn,kh,ht,cv"));
        arrayList.add(Utils.newQuestion("gt", "fm,dj,lc,ni"));
        arrayList.add(Utils.newQuestion("bf", "az,ae,af,kw"));
        arrayList.add(Utils.newQuestion("zm", "zw,za,tg,st"));
        arrayList.add(Utils.newQuestion("rw", "sl,pw,fm,bw"));
        arrayList.add(Utils.newQuestion("sb", "tz,ss,mw,mr"));
        arrayList.add(Utils.newQuestion("cd", "ag,mh,sc,sb"));
        arrayList.add(Utils.newQuestion("cg", "ba,cf,na,tz"));
        arrayList.add(Utils.newQuestion("pw", "jp,kz,la,bd"));
        arrayList.add(Utils.newQuestion("bw", "cd,ar,ee,fm"));
        arrayList.add(Utils.newQuestion("er", "gy,gq,kw,ph"));
        arrayList.add(Utils.newQuestion("bj", "bo,ae,gn,km"));
        arrayList.add(Utils.newQuestion("nr", "mh,sv,th,sz"));
        arrayList.add(Utils.newQuestion("ls", "na,sl,sz,hn"));
        arrayList.add(Utils.newQuestion("pg", "tl,tt,kh,ao"));
        arrayList.add(Utils.newQuestion("ga", "mu,sl,tg,zm"));
        arrayList.add(Utils.newQuestion("gm", "dm,mw,ss,vu"));
        arrayList.add(Utils.newQuestion("bi", "et,ne,sc,ug"));
        arrayList.add(Utils.newQuestion("ki", "gr,my,lr,uy"));
        arrayList.add(Utils.newQuestion("sl", "uz,rw,ng,ga"));
        arrayList.add(Utils.newQuestion("vu", "za,zw,zm,ss"));
        arrayList.add(Utils.newQuestion("dj", "cf,ga,gq,km"));
        arrayList.add(Utils.newQuestion("fm", "gr,gt,lc,ni"));
        arrayList.add(Utils.newQuestion("gy", "gw,jo,kw,mz"));
        arrayList.add(Utils.newQuestion("ag", "ao,pg,tl,ly"));
        arrayList.add(Utils.newQuestion("ci", "in,it,ne,be"));
        arrayList.add(Utils.newQuestion("tv", "so,ni,gt,fj"));
        arrayList.add(Utils.newQuestion("tt", "tz,na,kn,bn"));
        arrayList.add(Utils.newQuestion("ck", "cv,bz,nr,tv"));
        arrayList.add(Utils.newQuestion("gw", "st,sn,tg,mz"));
        arrayList.add(Utils.newQuestion("gq", "er,dj,km,na"));
        arrayList.add(Utils.newQuestion("gn", "ga,sn,ml,cm"));
        arrayList.add(Utils.newQuestion("cl", "cz,my,pt,tg"));
        arrayList.add(Utils.newQuestion("mh", "nr,sv,ht,cv"));
        arrayList.add(Utils.newQuestion("ne", "in,hu,it,ie"));
        arrayList.add(Utils.newQuestion("kn", "jm,na,tz,tt"));
        arrayList.add(Utils.newQuestion("lc", "ni,so,sm,sv"));
        arrayList.add(Utils.newQuestion("bb", "ba,bz,cv,hn"));
        arrayList.add(Utils.newQuestion("cf", "bi,cg,dm,er"));
        arrayList.add(Utils.newQuestion("bt", "cy,et,gd,gy"));
        arrayList.add(Utils.newQuestion("km", "gy,dj,bf,bs"));
        arrayList.add(Utils.newQuestion("sv", "so,ni,gr,ki"));
        arrayList.add(Utils.newQuestion("ss", "st,tg,zw,mz"));
        arrayList.add(Utils.newQuestion("sz", "th,ve,mh,kh"));
        arrayList.add(Utils.newQuestion("tl", "tt,ws,iq,ag"));
        arrayList.add(Utils.newQuestion("vc", "va,tm,td,sn"));
        arrayList.add(Utils.newQuestion("st", "mm,zw,sn,mu"));
        arrayList.add(Utils.newQuestion("tg", "st,sn,ug,sr"));
        arrayList.add(Utils.newQuestion("cv", "ck,bz,hn,nr"));

        // Each index selects one table entry, and the list keeps the index order. An index outside
        // 0 to 195 makes ArrayList.get throw here, and this call runs outside buildQuizItems's
        // try.
        for (final Integer index : (ArrayList<Integer>) ints) {
          Intrinsics.checkNotNullExpressionValue(index, "item");
          list.add(arrayList.get(index));
        }
        break;
      }
      case COUNTRIES:
      case CAPITALS: {
        list = Utils.buildHarderQuestionSet(level);
        break;
      }
      case CURRENCIES: {
        list = Utils.buildQuestionSet(level);
        break;
      }
    }
    return list;
  }

  /**
   * Levels are 1-based: level n reads entry n-1 of R.array.level_names, so level 0, or a level
   * past the array's length, throws an index exception.
   */
  public static final Level createLevel(int level, GameMode gameMode, Context context) {
    final String levelName = context.getResources().getStringArray(R.array.level_names)[level - 1];
    Intrinsics.checkNotNullExpressionValue(levelName, "context.resources.getStr\u2026level_names)[levelId - 1]");
    final StringBuilder sb = new StringBuilder();
    // The key joins a fixed prefix with the mode's key, so progress is kept per mode; anything
    // that stores progress must build the same string.
    sb.append("max_reached_level_");
    sb.append(gameMode.getKey());
    final String key = sb.toString();
    Intrinsics.checkNotNullParameter(key, "key");
    // The stored value is the highest level reached, defaulting to 0, so level 1 is never locked.
    // With a stored 3, levels 1 to 4 are open and 5 upward are locked.
    final boolean locked = level > PreferencesHelper.getPreferences(context).getInt(key, 0) + 1;
    // levelReward builds a fresh map on each call, which is why it runs once per reward. Both keys
    // are always present, so these null checks pass.
    final Object coins = levelReward(level).get("coins");
    Intrinsics.checkNotNull(coins);
    final int coinCount = ((Number) coins).intValue();
    final Object respect = levelReward(level).get("respect");
    Intrinsics.checkNotNull(respect);
    return new Level(level, levelName, locked, coinCount, ((Number) respect).intValue());
  }

  /**
   * Each fake country id becomes a wrong choice holding the mode's answer field and extra field,
   * read from one readCountry lookup. Items keep list order, a repeated id gives a repeated item,
   * and an exception from readCountry propagates to the caller's catch.
   */
  public static final ArrayList buildAnswerItems(List list, HashMap map) {
    final ArrayList<AnswerItem> answerItems = new ArrayList<AnswerItem>();
    for (final String s : (List<String>) list) {
      final Map country = CountryDataReader.INSTANCE.readCountry(s);
      answerItems.add(new AnswerItem(false, country.get(map.get("answer")), country.get(map.get("extra")), 1));
    }
    return answerItems;
  }

  /**
   * For levels 1 to 10, each level adds 5 coins and 100 respect, from 15 and 300 at level 1 to 60
   * and 1200 at level 10. For example, level 7 gives 45 coins and 900 respect.
   */
  public static final HashMap<String, Integer> levelReward(int level) {
    final HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
    int respect;
    switch (level) {
      // Any level outside 1 to 10 falls here and gets 30 coins and 1300 respect, more respect than
      // level 10.
      default: {
        hashMap.put("coins", 30);
        respect = 1300;
        break;
      }
      case 10: {
        hashMap.put("coins", 60);
        respect = 1200;
        break;
      }
      case 9: {
        hashMap.put("coins", 55);
        respect = 1100;
        break;
      }
      case 8: {
        hashMap.put("coins", 50);
        respect = 1000;
        break;
      }
      case 7: {
        hashMap.put("coins", 45);
        respect = 900;
        break;
      }
      case 6: {
        hashMap.put("coins", 40);
        respect = 800;
        break;
      }
      case 5: {
        hashMap.put("coins", 35);
        respect = 700;
        break;
      }
      case 4: {
        hashMap.put("coins", 30);
        respect = 600;
        break;
      }
      case 3: {
        hashMap.put("coins", 25);
        respect = 500;
        break;
      }
      case 2: {
        hashMap.put("coins", 20);
        respect = 400;
        break;
      }
      case 1: {
        hashMap.put("coins", 15);
        respect = 300;
        break;
      }
    }
    // Every branch sets respect and puts "coins", so the returned map always holds both keys.
    hashMap.put("respect", respect);

    return hashMap;
  }

  /**
   * Builds levels 1 to 10 in ascending order, each with its own preference read and name lookup;
   * level_names must hold at least ten entries for this to succeed.
   */
  public static final ArrayList<Level> buildLevels(GameMode gameMode, Context context) {
    final ArrayList<Level> list = new ArrayList<Level>();
    list.add(createLevel(1, gameMode, context));
    list.add(createLevel(2, gameMode, context));
    list.add(createLevel(3, gameMode, context));
    list.add(createLevel(4, gameMode, context));
    list.add(createLevel(5, gameMode, context));
    list.add(createLevel(6, gameMode, context));
    list.add(createLevel(7, gameMode, context));
    list.add(createLevel(8, gameMode, context));
    list.add(createLevel(9, gameMode, context));
    list.add(createLevel(10, gameMode, context));
    return list;
  }
}
