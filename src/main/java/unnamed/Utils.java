/*
 * Supplies fixed quiz data as lists of small string maps. Each map, made by newQuestion, pairs one
 * correct code under "question" with a comma-joined string of wrong codes under "fake_answers".
 * buildQuestionSet and buildHarderQuestionSet each pick one of ten hard-coded levels with a switch
 * and return that level's 20 maps in a new list. The harder variant uses the same correct codes
 * with longer wrong-code lists. isEasyLevel flags levels 1 and 2, and randomUniqueInts draws two
 * distinct random ints from a half-open range. The class holds no fields, so no state carries over
 * between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.random.Random;

/**
 * Holds static helpers for quiz data.
 */
public class Utils {
    /**
     * Returns the 20 questions of one level, 1 to 10, in the order they are added. Any other
     * value, including 0 or a negative number, reaches the empty default branch and yields an
     * empty list. Each row is a newQuestion map with three comma-joined wrong codes, one fewer
     * than most rows of buildHarderQuestionSet for the same level. The list and its maps are built
     * anew on every call, so a caller may shuffle or remove entries without affecting later calls.
     */
    public static final ArrayList<HashMap<String, String>> buildQuestionSet(int questionsLevel) {

        // Created per call so each result is independent; it stays empty unless a case below
        // matches.
        ArrayList<HashMap<String, String>> list = new ArrayList<>();

        // Every level from 1 to 10 adds exactly 20 rows, usually in two groups of ten separated by
        // blank lines that mean nothing to the code. Each case ends with break, so only one
        // level's rows are added.
        switch (questionsLevel){
            // Example: level 1 first adds {question=ru, fake_answers=rs,si,pl}. The wrong codes
            // stay one unsplit string, and nothing in this class checks that they differ from the
            // correct code or from each other.
            case 1:
                list.add(Utils.newQuestion("ru", "rs,si,pl"));
                list.add(Utils.newQuestion("us", "uy,pa,lr"));
                list.add(Utils.newQuestion("ua", "pl,rw,bg"));
                list.add(Utils.newQuestion("by", "sr,gm,cn"));
                list.add(Utils.newQuestion("cn", "hk,kg,ma"));
                list.add(Utils.newQuestion("kz", "so,pw,lc"));
                list.add(Utils.newQuestion("tr", "mv,tn,vn"));
                list.add(Utils.newQuestion("de", "co,bj,am"));
                list.add(Utils.newQuestion("ca", "lb,at,pe"));
                list.add(Utils.newQuestion("cu", "gr,cd,bf"));

                list.add(Utils.newQuestion("it", "il,hu,lb"));
                list.add(Utils.newQuestion("ir", "iq,az,uz"));
                list.add(Utils.newQuestion("au", "gb,nz,is"));
                list.add(Utils.newQuestion("fr", "fj,ro,ch"));
                list.add(Utils.newQuestion("jp", "bt,mk,kg"));
                list.add(Utils.newQuestion("es", "eg,cl,se"));
                list.add(Utils.newQuestion("in", "ie,cg,ne"));
                list.add(Utils.newQuestion("fi", "dn,no,se"));
                list.add(Utils.newQuestion("se", "ar,ua,fi"));
                list.add(Utils.newQuestion("uz", "sl,ir,az"));
                break;
            case 2:
                list.add(Utils.newQuestion("eg", "ao,iq,ae"));
                list.add(Utils.newQuestion("vn", "tl,sr,ma"));
                list.add(Utils.newQuestion("am", "co,mu,ro"));
                list.add(Utils.newQuestion("pl", "sg,mc,cz"));
                list.add(Utils.newQuestion("cz", "pl,ph,bh"));
                list.add(Utils.newQuestion("gr", "is,ki,ni"));
                list.add(Utils.newQuestion("tj", "uz,ye,ir"));
                list.add(Utils.newQuestion("il", "gr,ni,us"));
                list.add(Utils.newQuestion("ch", "is,se,to"));
                list.add(Utils.newQuestion("ge", "ca,ch,at"));

                list.add(Utils.newQuestion("az", "bf,ir,iq"));
                list.add(Utils.newQuestion("mg", "ae,by,om"));
                list.add(Utils.newQuestion("cy", "gt,ca,sg"));
                list.add(Utils.newQuestion("gb", "nz,my,ge"));
                list.add(Utils.newQuestion("th", "sr,cr,na"));
                list.add(Utils.newQuestion("sy", "sd,lv,sa"));
                list.add(Utils.newQuestion("br", "bo,er,jm"));
                list.add(Utils.newQuestion("mx", "it,bj,mm"));
                list.add(Utils.newQuestion("bg", "rs,hr,ru"));
                list.add(Utils.newQuestion("ee", "bw,ae,er"));
                break;
            case 3:
                list.add(Utils.newQuestion("ph", "cz,th,mh"));
                list.add(Utils.newQuestion("lk", "mz,bt,es"));
                list.add(Utils.newQuestion("af", "ao,jo,ke"));
                list.add(Utils.newQuestion("no", "is,ge,bb"));
                list.add(Utils.newQuestion("tn", "tr,tt,tl"));
                list.add(Utils.newQuestion("iq", "ir,ye,sy"));
                list.add(Utils.newQuestion("me", "mk,al,hr"));
                list.add(Utils.newQuestion("lt", "la,am,er"));
                list.add(Utils.newQuestion("at", "au,cd,ch"));
                list.add(Utils.newQuestion("md", "mx,be,bo"));

                list.add(Utils.newQuestion("mv", "na,mr,om"));
                list.add(Utils.newQuestion("lv", "la,pl,er"));
                list.add(Utils.newQuestion("mc", "pl,bh,sg"));
                list.add(Utils.newQuestion("pt", "bi,pa,vu"));
                list.add(Utils.newQuestion("sg", "tm,mn,mz"));
                list.add(Utils.newQuestion("hu", "ir,in,mg"));
                list.add(Utils.newQuestion("kg", "kp,hk,pk"));
                list.add(Utils.newQuestion("dn", "se,no,gr"));
                list.add(Utils.newQuestion("gh", "gw,gy,gm"));
                list.add(Utils.newQuestion("kr", "jp,kp,la"));
                break;
            case 4:
                list.add(Utils.newQuestion("be", "bo,bh,ci"));
                list.add(Utils.newQuestion("rs", "ru,si,py"));
                list.add(Utils.newQuestion("nl", "hn,ar,ht"));
                list.add(Utils.newQuestion("hk", "cn,jp,ma"));
                list.add(Utils.newQuestion("jo", "kn,ke,kw"));
                list.add(Utils.newQuestion("id", "il,lv,pl"));
                list.add(Utils.newQuestion("hr", "py,me,lr"));
                list.add(Utils.newQuestion("ly", "mr,mu,mx"));
                list.add(Utils.newQuestion("ar", "fm,gt,gr"));
                list.add(Utils.newQuestion("mn", "hn,er,gm"));

                list.add(Utils.newQuestion("ma", "kp,sr,vn"));
                list.add(Utils.newQuestion("nz", "au,gb,us"));
                list.add(Utils.newQuestion("ro", "rs,be,ba"));
                list.add(Utils.newQuestion("is", "dn,no,ge"));
                list.add(Utils.newQuestion("ie", "ci,in,cm"));
                list.add(Utils.newQuestion("sk", "rs,ru,bg"));
                list.add(Utils.newQuestion("qa", "sg,bh,at"));
                list.add(Utils.newQuestion("dm", "dn,gm,jm"));
                list.add(Utils.newQuestion("dz", "cm,dj,ls"));
                list.add(Utils.newQuestion("tm", "by,tz,zm"));
                break;
            case 5:
                list.add(Utils.newQuestion("mt", "qa,np,pl"));
                list.add(Utils.newQuestion("kh", "li,la,lr"));
                list.add(Utils.newQuestion("sa", "pk,ng,ly"));
                list.add(Utils.newQuestion("my", "uy,lr,ki"));
                list.add(Utils.newQuestion("bh", "mc,np,qa"));
                list.add(Utils.newQuestion("lu", "sv,ch,py"));
                list.add(Utils.newQuestion("za", "vu,tl,ss"));
                list.add(Utils.newQuestion("om", "tj,gq,gw"));
                list.add(Utils.newQuestion("lb", "ls,ca,ir"));
                list.add(Utils.newQuestion("ml", "lt,ro,gn"));

                list.add(Utils.newQuestion("jm", "mw,kn,ke"));
                list.add(Utils.newQuestion("ae", "bg,jo,kn"));
                list.add(Utils.newQuestion("td", "sn,ve,ad"));
                list.add(Utils.newQuestion("si", "pl,rs,ru"));
                list.add(Utils.newQuestion("pk", "sb,sa,tm"));
                list.add(Utils.newQuestion("va", "ua,pw,ch"));
                list.add(Utils.newQuestion("co", "ec,et,cf"));
                list.add(Utils.newQuestion("pa", "om,cl,cz"));
                list.add(Utils.newQuestion("kp", "kr,ht,bf"));
                list.add(Utils.newQuestion("ve", "ro,ec,co"));
                break;
            case 6:
                list.add(Utils.newQuestion("ng", "sa,sb,sl"));
                list.add(Utils.newQuestion("mu", "mz,sl,th"));
                list.add(Utils.newQuestion("pe", "ca,sg,ch"));
                list.add(Utils.newQuestion("tz", "tt,sb,sc"));
                list.add(Utils.newQuestion("ad", "bb,ro,md"));
                list.add(Utils.newQuestion("np", "no,sc,tt"));
                list.add(Utils.newQuestion("et", "gd,gn,gw"));
                list.add(Utils.newQuestion("sc", "sb,sd,ug"));
                list.add(Utils.newQuestion("ke", "jo,kn,ly"));
                list.add(Utils.newQuestion("bd", "jp,pw,la"));
                list.add(Utils.newQuestion("al", "me,bn,pe"));
                list.add(Utils.newQuestion("bo", "cg,ci,co"));
                list.add(Utils.newQuestion("so", "rw,vn,fm"));
                list.add(Utils.newQuestion("ec", "co,km,mu"));
                list.add(Utils.newQuestion("fj", "lc,tv,nz"));
                list.add(Utils.newQuestion("kw", "jo,ke,sd"));
                list.add(Utils.newQuestion("cr", "th,tg,us"));
                list.add(Utils.newQuestion("mk", "mm,kg,al"));
                list.add(Utils.newQuestion("bs", "cd,bw,cv"));
                list.add(Utils.newQuestion("sd", "ss,vu,km"));
                break;
            case 7:
                // The correct code here has three letters; codes are plain strings that are only
                // stored, so nothing in this class depends on their length.
                list.add(Utils.newQuestion("dom", "dn,pa,cr"));
                list.add(Utils.newQuestion("zw", "vu,tz,st"));
                list.add(Utils.newQuestion("mm", "mu,mz,rw"));
                list.add(Utils.newQuestion("li", "la,mh,mn"));
                list.add(Utils.newQuestion("ao", "af,ae,gm"));
                list.add(Utils.newQuestion("la", "li,nr,nz"));
                list.add(Utils.newQuestion("uy", "gr,us,my"));
                list.add(Utils.newQuestion("ug", "zw,st,sr"));
                list.add(Utils.newQuestion("sm", "ni,ki,ar"));
                list.add(Utils.newQuestion("ye", "tt,sy,ir"));
                list.add(Utils.newQuestion("sr", "so,ss,st"));
                list.add(Utils.newQuestion("lr", "my,us,gr"));
                list.add(Utils.newQuestion("mw", "mv,mr,om"));
                list.add(Utils.newQuestion("cm", "et,bj,bo"));
                list.add(Utils.newQuestion("to", "tn,ch,vn"));
                list.add(Utils.newQuestion("gd", "gh,gn,gy"));
                list.add(Utils.newQuestion("hn", "gt,fm,ni"));
                list.add(Utils.newQuestion("ht", "li,la,nr"));
                list.add(Utils.newQuestion("na", "sc,ss,sr"));
                list.add(Utils.newQuestion("ba", "mh,na,nr"));
                break;
            case 8:
                // This level's first group holds eleven rows and the second nine, so the level
                // still totals 20 like the others.
                list.add(Utils.newQuestion("bn", "bt,gd,na"));
                list.add(Utils.newQuestion("sn", "gt,st,mm"));
                list.add(Utils.newQuestion("mz", "na,km,jo"));
                list.add(Utils.newQuestion("mr", "mv,sb,tm"));
                list.add(Utils.newQuestion("py", "nl,hr,sv"));
                list.add(Utils.newQuestion("ni", "nr,sv,sl"));
                list.add(Utils.newQuestion("bz", "ck,cv,ht"));
                list.add(Utils.newQuestion("ws", "mn,kh,ht"));
                list.add(Utils.newQuestion("gt", "fm,dj,lc"));
                list.add(Utils.newQuestion("bf", "az,ae,af"));
                list.add(Utils.newQuestion("zm", "zw,za,tg"));

                list.add(Utils.newQuestion("rw", "sl,pw,bw"));
                list.add(Utils.newQuestion("sb", "tz,ss,mw"));
                list.add(Utils.newQuestion("cd", "ag,mh,sc"));
                list.add(Utils.newQuestion("cg", "ba,tz,na"));
                list.add(Utils.newQuestion("pw", "jp,kz,la"));
                list.add(Utils.newQuestion("bw", "cd,ar,ee"));
                list.add(Utils.newQuestion("er", "gy,gq,kw"));
                list.add(Utils.newQuestion("bj", "bo,ae,gn"));
                list.add(Utils.newQuestion("nr", "sz,sv,th"));
                break;
            case 9:
                list.add(Utils.newQuestion("ls", "na,sl,sz"));
                list.add(Utils.newQuestion("pg", "tl,tt,kh"));
                list.add(Utils.newQuestion("ga", "mu,sl,tg"));
                list.add(Utils.newQuestion("gm", "dm,mw,ss"));
                list.add(Utils.newQuestion("bi", "et,ne,sc"));
                list.add(Utils.newQuestion("ki", "gr,my,lr"));
                list.add(Utils.newQuestion("sl", "uz,rw,ng"));
                list.add(Utils.newQuestion("vu", "za,zw,zm"));
                list.add(Utils.newQuestion("dj", "cf,ke,km"));
                list.add(Utils.newQuestion("fm", "gr,gt,lc"));
                list.add(Utils.newQuestion("gy", "gw,jo,kw"));

                list.add(Utils.newQuestion("ag", "ao,pg,tl"));
                list.add(Utils.newQuestion("ci", "in,it,ng"));
                list.add(Utils.newQuestion("tv", "so,ni,gt"));
                list.add(Utils.newQuestion("tt", "tz,na,kn"));
                list.add(Utils.newQuestion("ck", "cv,bz,nr"));
                list.add(Utils.newQuestion("gw", "st,mz,th"));
                list.add(Utils.newQuestion("gq", "er,dj,km"));
                list.add(Utils.newQuestion("gn", "ga,sn,mm"));
                list.add(Utils.newQuestion("cl", "cz,my,pt"));
                break;
            case 10:
                list.add(Utils.newQuestion("mh", "nr,cv,ht"));
                list.add(Utils.newQuestion("ne", "in,hu,it"));
                list.add(Utils.newQuestion("kn", "jm,na,tz"));
                list.add(Utils.newQuestion("lc", "ni,so,sm"));
                list.add(Utils.newQuestion("bb", "ba,bz,cv"));
                list.add(Utils.newQuestion("cf", "bi,er,dm"));
                list.add(Utils.newQuestion("bt", "cy,et,gd"));
                list.add(Utils.newQuestion("km", "gy,dj,bf"));
                list.add(Utils.newQuestion("sv", "so,ni,gr"));
                list.add(Utils.newQuestion("ss", "st,tg,zw"));

                list.add(Utils.newQuestion("sz", "th,ve,mh"));
                list.add(Utils.newQuestion("tl", "tt,ws,iq"));
                list.add(Utils.newQuestion("vc", "va,tm,td"));
                list.add(Utils.newQuestion("st", "mm,zw,sn"));
                list.add(Utils.newQuestion("tg", "st,sr,ug"));
                list.add(Utils.newQuestion("cv", "ck,bz,hn"));
                // This row and the three after it have the same correct code and wrong codes as
                // rows already added for levels 7, 6, 7 and 5. A caller that merges several levels
                // will therefore see those questions twice.
                list.add(Utils.newQuestion("zw", "vu,tz,st"));
                list.add(Utils.newQuestion("et", "gd,gn,gw"));
                list.add(Utils.newQuestion("uy", "gr,us,my"));
                list.add(Utils.newQuestion("co", "ec,et,cf"));

                break;
            // Unmatched levels add nothing, so callers get an empty list rather than an exception
            // and have to handle size zero themselves.
            default:
        }

        // Returns the list itself, not a copy or an unmodifiable view, so the caller owns it and
        // may change it.
        return list;
    }

    /**
     * Returns true only for levels 1 and 2; every other int, including 0, negatives and values
     * above 10, counts as not easy. It does not consult either question builder, so adding or
     * removing levels there leaves this test unchanged.
     */
    public static final boolean isEasyLevel(int questionsLevel){
        return (questionsLevel == 1 || questionsLevel == 2);
    }

    /**
     * Mirrors buildQuestionSet: the same ten levels, and the same 20 correct codes per level in
     * the same order, except that level 7 swaps its first two rows. Any other level gives an empty
     * list. Most rows carry four comma-joined wrong codes instead of three, often the easier row's
     * three with one more added or one replaced, so a caller that splits the string gets a longer
     * choice list.
     */
    public static final ArrayList<HashMap<String, String>> buildHarderQuestionSet(int questionsLevel) {

        ArrayList<HashMap<String, String>> list = new ArrayList<>();

        // Each case adds exactly 20 rows and ends with break; the default branch leaves the list
        // empty.
        switch (questionsLevel){
            case 1:
                // Example of the pattern: the easier row for ru holds rs,si,pl, while this one
                // holds rs,si,fr,pl, which splits into four wrong codes.
                list.add(Utils.newQuestion("ru", "rs,si,fr,pl"));
                list.add(Utils.newQuestion("us", "uy,pa,lr,cu"));
                list.add(Utils.newQuestion("ua", "pl,rw,bg,va"));
                list.add(Utils.newQuestion("by", "sr,gm,cn,bj"));
                list.add(Utils.newQuestion("cn", "hk,kg,ma,mk"));
                list.add(Utils.newQuestion("kz", "so,pw,lc,dj"));
                list.add(Utils.newQuestion("tr", "mv,tn,vn,kp"));
                list.add(Utils.newQuestion("de", "co,be,am,td"));
                list.add(Utils.newQuestion("ca", "lb,at,pe,gb"));
                list.add(Utils.newQuestion("cu", "gr,cd,bf,sn"));

                list.add(Utils.newQuestion("it", "ie,hu,lt,mx"));
                list.add(Utils.newQuestion("ir", "iq,az,uz,sd"));
                list.add(Utils.newQuestion("au", "ck,nz,is,hn"));
                list.add(Utils.newQuestion("fr", "nl,ro,it,sk"));
                list.add(Utils.newQuestion("jp", "bt,mk,kg,kr"));
                list.add(Utils.newQuestion("es", "ec,cl,pt,ug"));
                list.add(Utils.newQuestion("in", "ie,ci,ne,gn"));
                list.add(Utils.newQuestion("fi", "dn,no,se,gr"));
                list.add(Utils.newQuestion("se", "ar,ua,fi,is"));
                list.add(Utils.newQuestion("uz", "sl,ir,az,hu"));
                break;
            case 2:
                list.add(Utils.newQuestion("eg", "ao,iq,ae,kn"));
                list.add(Utils.newQuestion("vn", "tl,sr,ma,li"));
                list.add(Utils.newQuestion("am", "co,mu,ro,td"));
                list.add(Utils.newQuestion("pl", "sg,mc,cz,cl"));
                list.add(Utils.newQuestion("cz", "pl,ph,bh,sk"));
                list.add(Utils.newQuestion("gr", "is,ki,ni,uy"));
                list.add(Utils.newQuestion("tj", "uz,ye,ir,hu"));
                // This row keeps only the three wrong codes of its easier counterpart, so code
                // reading this list cannot assume that every row splits into exactly four wrong
                // codes.
                list.add(Utils.newQuestion("il", "gr,ni,us"));
                list.add(Utils.newQuestion("ch", "is,se,to,at"));
                list.add(Utils.newQuestion("ge", "ca,ch,at,hr"));

                list.add(Utils.newQuestion("az", "bf,ir,iq,mr"));
                list.add(Utils.newQuestion("mg", "ae,by,om,pt"));
                list.add(Utils.newQuestion("cy", "gt,sm,sg,np"));
                list.add(Utils.newQuestion("gb", "nz,my,ge,is"));
                list.add(Utils.newQuestion("th", "sr,cr,na,nl"));
                list.add(Utils.newQuestion("sy", "sd,lv,sa,eg"));
                list.add(Utils.newQuestion("br", "bo,er,jm,cl"));
                list.add(Utils.newQuestion("mx", "it,bj,ad,ci"));
                list.add(Utils.newQuestion("bg", "rs,hr,ru,ae"));
                list.add(Utils.newQuestion("ee", "bw,it,lu,se"));
                break;
            case 3:
                list.add(Utils.newQuestion("ph", "cz,th,mh,gq"));
                list.add(Utils.newQuestion("lk", "mz,bt,es,tg"));
                list.add(Utils.newQuestion("af", "ao,jo,ke,ly"));
                list.add(Utils.newQuestion("no", "is,ge,bb,dom"));
                list.add(Utils.newQuestion("tn", "tr,tt,tl,at"));
                list.add(Utils.newQuestion("iq", "ir,ye,sy,pg"));
                list.add(Utils.newQuestion("me", "mk,al,hr,qa"));
                list.add(Utils.newQuestion("lt", "ml,am,it,bg"));
                list.add(Utils.newQuestion("at", "lv,mc,ch,lu"));
                list.add(Utils.newQuestion("md", "ad,be,bo,ie"));

                list.add(Utils.newQuestion("mv", "na,mr,om,pt"));
                list.add(Utils.newQuestion("lv", "at,pl,lt,ee"));
                list.add(Utils.newQuestion("mc", "mt,bh,sg,ua"));
                list.add(Utils.newQuestion("pt", "es,pa,vu,cl"));
                list.add(Utils.newQuestion("sg", "tm,mn,mz,na"));
                list.add(Utils.newQuestion("hu", "ir,in,mg,nl"));
                list.add(Utils.newQuestion("kg", "kp,hk,pk,tr"));
                list.add(Utils.newQuestion("dn", "se,no,gr,mt"));
                list.add(Utils.newQuestion("gh", "gw,gy,gm,gn"));
                list.add(Utils.newQuestion("kr", "jp,kp,la,pw"));
                break;
            case 4:
                list.add(Utils.newQuestion("be", "de,fr,ci,ro"));
                list.add(Utils.newQuestion("rs", "ru,si,py,cr"));
                list.add(Utils.newQuestion("nl", "lu,ar,li,ee"));
                list.add(Utils.newQuestion("hk", "cn,jp,ma,bt"));
                list.add(Utils.newQuestion("jo", "kn,ke,kw,ly"));
                list.add(Utils.newQuestion("id", "mt,lv,pl,ye"));
                list.add(Utils.newQuestion("hr", "py,me,lr,cu"));
                list.add(Utils.newQuestion("ly", "mr,mu,mx,sa"));
                list.add(Utils.newQuestion("ar", "fm,gt,gr,ni"));
                list.add(Utils.newQuestion("mn", "hn,er,gm,kh"));

                list.add(Utils.newQuestion("ma", "kp,sr,vn,ws"));
                list.add(Utils.newQuestion("nz", "au,gb,us,ws"));
                list.add(Utils.newQuestion("ro", "ad,be,ba,md"));
                list.add(Utils.newQuestion("is", "dn,no,ge,fi"));
                list.add(Utils.newQuestion("ie", "ci,in,cm,it"));
                list.add(Utils.newQuestion("sk", "rs,ru,fr,nl"));
                list.add(Utils.newQuestion("qa", "sg,bh,at,id"));
                list.add(Utils.newQuestion("dm", "dn,gm,jm,kn"));
                list.add(Utils.newQuestion("dz", "cm,dj,ls,mr"));
                list.add(Utils.newQuestion("tm", "by,tz,zm,zw"));
                break;
            case 5:
                list.add(Utils.newQuestion("mt", "mc,np,pl,qa"));
                list.add(Utils.newQuestion("kh", "li,la,lr,ht"));
                list.add(Utils.newQuestion("sa", "pk,ng,ly,tm"));
                list.add(Utils.newQuestion("my", "uy,lr,ki,us"));
                list.add(Utils.newQuestion("bh", "mc,np,qa,pl"));
                list.add(Utils.newQuestion("lu", "nl,fr,py,sv"));
                list.add(Utils.newQuestion("za", "vu,tl,ss,sd"));
                list.add(Utils.newQuestion("om", "tj,gq,gw,bj"));
                list.add(Utils.newQuestion("lb", "ls,ca,ir,hu"));
                list.add(Utils.newQuestion("ml", "lt,ro,sn,gn"));

                list.add(Utils.newQuestion("jm", "gd,kn,ke,mw"));
                list.add(Utils.newQuestion("ae", "bg,jo,kn,mg"));
                list.add(Utils.newQuestion("td", "sn,ve,ad,gm"));
                list.add(Utils.newQuestion("si", "sk,rs,ru,nl"));
                list.add(Utils.newQuestion("pk", "sb,sa,tm,tz"));
                list.add(Utils.newQuestion("va", "ua,pw,mt,cy"));
                list.add(Utils.newQuestion("co", "ec,et,cf,am"));
                list.add(Utils.newQuestion("pa", "om,cl,cz,mg"));
                list.add(Utils.newQuestion("kp", "kr,ht,bf,vn"));
                list.add(Utils.newQuestion("ve", "ro,ec,co,et"));
                break;
            case 6:
                list.add(Utils.newQuestion("ng", "sa,sb,sl,ga"));
                list.add(Utils.newQuestion("mu", "mz,sl,th,gm"));
                list.add(Utils.newQuestion("pe", "ca,sg,ch,dn"));
                list.add(Utils.newQuestion("tz", "tt,sb,sc,na"));
                list.add(Utils.newQuestion("ad", "bb,ro,be,md"));
                list.add(Utils.newQuestion("np", "no,sc,tt,mt"));
                list.add(Utils.newQuestion("et", "gd,gn,gw,km"));
                list.add(Utils.newQuestion("sc", "sb,sd,ug,za"));
                list.add(Utils.newQuestion("ke", "jo,kn,ly,jm"));
                list.add(Utils.newQuestion("bd", "jp,pw,la,kr"));

                list.add(Utils.newQuestion("al", "me,bn,pe,tl"));
                list.add(Utils.newQuestion("bo", "cg,cf,co,ga"));
                list.add(Utils.newQuestion("so", "rw,vn,fm,ar"));
                list.add(Utils.newQuestion("ec", "co,km,mu,na"));
                list.add(Utils.newQuestion("fj", "lc,tv,nz,au"));
                list.add(Utils.newQuestion("kw", "jo,ke,sd,ss"));
                list.add(Utils.newQuestion("cr", "th,tg,us,cu"));
                list.add(Utils.newQuestion("mk", "mm,kg,al,me"));
                list.add(Utils.newQuestion("bs", "cd,bw,cv,er"));
                list.add(Utils.newQuestion("sd", "ss,vu,km,ye"));
                break;
            case 7:
                // Level 7 here starts with zw and then dom, the reverse of buildQuestionSet, so
                // the two builders' index positions differ for these two rows. The correct codes
                // at all other positions of the level match.
                list.add(Utils.newQuestion("zw", "vu,tz,st,zm"));
                list.add(Utils.newQuestion("dom", "dn,pa,cr,cv"));
                list.add(Utils.newQuestion("mm", "mu,mz,rw,tg"));
                list.add(Utils.newQuestion("li", "la,mh,mn,kh"));
                list.add(Utils.newQuestion("ao", "af,ae,gm,hn"));
                list.add(Utils.newQuestion("la", "li,nr,nz,dom"));
                list.add(Utils.newQuestion("uy", "gr,us,my,ki"));
                list.add(Utils.newQuestion("ug", "zw,st,sr,tg"));
                list.add(Utils.newQuestion("sm", "ni,ki,ar,bw"));
                list.add(Utils.newQuestion("ye", "tt,sy,ir,iq"));

                list.add(Utils.newQuestion("sr", "so,ss,st,sn"));
                list.add(Utils.newQuestion("lr", "my,us,gr,uy"));
                list.add(Utils.newQuestion("mw", "mv,mr,om,ly"));
                list.add(Utils.newQuestion("cm", "cg,bj,bo,et"));
                list.add(Utils.newQuestion("to", "tn,ch,vn,sg"));
                list.add(Utils.newQuestion("gd", "gh,gn,gy,er"));
                list.add(Utils.newQuestion("hn", "gt,fm,ni,sv"));
                list.add(Utils.newQuestion("ht", "li,la,nr,so"));
                list.add(Utils.newQuestion("na", "sc,ss,sr,tg"));
                list.add(Utils.newQuestion("ba", "mh,na,nr,sb"));
                break;
            case 8:
                // As in the easier builder, level 8 groups its rows as eleven then nine, still 20
                // in total.
                list.add(Utils.newQuestion("bn", "bt,gd,na,ug"));
                list.add(Utils.newQuestion("sn", "tg,st,mm,gw"));
                list.add(Utils.newQuestion("mz", "na,km,jo,gq"));
                list.add(Utils.newQuestion("mr", "mv,sb,tm,zm"));
                list.add(Utils.newQuestion("py", "nl,hr,sv,lu"));
                list.add(Utils.newQuestion("ni", "nr,sv,sl,sm"));
                list.add(Utils.newQuestion("bz", "ck,cv,ht,la"));
                list.add(Utils.newQuestion("ws", "mn,kh,ht,cv"));
                list.add(Utils.newQuestion("gt", "fm,dj,lc,ni"));
                list.add(Utils.newQuestion("bf", "az,ae,af,kw"));
                list.add(Utils.newQuestion("zm", "zw,za,tg,st"));

                list.add(Utils.newQuestion("rw", "sl,pw,fm,bw"));
                list.add(Utils.newQuestion("sb", "tz,ss,mw,mr"));
                list.add(Utils.newQuestion("cd", "ag,mh,sc,sb"));
                list.add(Utils.newQuestion("cg", "ba,cf,na,tz"));
                list.add(Utils.newQuestion("pw", "jp,kz,la,bd"));
                list.add(Utils.newQuestion("bw", "cd,ar,ee,fm"));
                list.add(Utils.newQuestion("er", "gy,gq,kw,ph"));
                list.add(Utils.newQuestion("bj", "bo,ae,gn,km"));
                list.add(Utils.newQuestion("nr", "mh,sv,th,sz"));
                break;
            case 9:
                list.add(Utils.newQuestion("ls", "na,sl,sz,hn"));
                list.add(Utils.newQuestion("pg", "tl,tt,kh,ao"));
                list.add(Utils.newQuestion("ga", "mu,sl,tg,zm"));
                list.add(Utils.newQuestion("gm", "dm,mw,ss,vu"));
                list.add(Utils.newQuestion("bi", "et,ne,sc,ug"));
                list.add(Utils.newQuestion("ki", "gr,my,lr,uy"));
                list.add(Utils.newQuestion("sl", "uz,rw,ng,ga"));
                list.add(Utils.newQuestion("vu", "za,zw,zm,ss"));
                list.add(Utils.newQuestion("dj", "cf,ga,gq,km"));
                list.add(Utils.newQuestion("fm", "gr,gt,lc,ni"));
                list.add(Utils.newQuestion("gy", "gw,jo,kw,mz"));

                list.add(Utils.newQuestion("ag", "ao,pg,tl,ly"));
                list.add(Utils.newQuestion("ci", "in,it,ne,be"));
                list.add(Utils.newQuestion("tv", "so,ni,gt,fj"));
                list.add(Utils.newQuestion("tt", "tz,na,kn,bn"));
                list.add(Utils.newQuestion("ck", "cv,bz,nr,tv"));
                list.add(Utils.newQuestion("gw", "st,sn,tg,mz"));
                list.add(Utils.newQuestion("gq", "er,dj,km,na"));
                list.add(Utils.newQuestion("gn", "ga,sn,ml,cm"));
                list.add(Utils.newQuestion("cl", "cz,my,pt,tg"));
                break;
            case 10:
                list.add(Utils.newQuestion("mh", "nr,sv,ht,cv"));
                list.add(Utils.newQuestion("ne", "in,hu,it,ie"));
                list.add(Utils.newQuestion("kn", "jm,na,tz,tt"));
                list.add(Utils.newQuestion("lc", "ni,so,sm,sv"));
                list.add(Utils.newQuestion("bb", "ba,bz,cv,hn"));
                list.add(Utils.newQuestion("cf", "bi,cg,dm,er"));
                list.add(Utils.newQuestion("bt", "cy,et,gd,gy"));
                list.add(Utils.newQuestion("km", "gy,dj,bf,bs"));
                list.add(Utils.newQuestion("sv", "so,ni,gr,ki"));
                list.add(Utils.newQuestion("ss", "st,tg,zw,mz"));

                list.add(Utils.newQuestion("sz", "th,ve,mh,kh"));
                list.add(Utils.newQuestion("tl", "tt,ws,iq,ag"));
                list.add(Utils.newQuestion("vc", "va,tm,td,sn"));
                list.add(Utils.newQuestion("st", "mm,zw,sn,mu"));
                list.add(Utils.newQuestion("tg", "st,sn,ug,sr"));
                list.add(Utils.newQuestion("cv", "ck,bz,hn,nr"));
                // As in the easier builder, the last four rows of level 10 repeat questions from
                // earlier levels. Their wrong codes equal the harder rows for zw and uy in level
                // 7, et in level 6 and co in level 5.
                list.add(Utils.newQuestion("zw", "vu,tz,st,zm"));
                list.add(Utils.newQuestion("et", "gd,gn,gw,km"));
                list.add(Utils.newQuestion("uy", "gr,us,my,ki"));
                list.add(Utils.newQuestion("co", "ec,et,cf,am"));
                break;
            // Levels outside 1 to 10 fall through here and return an empty list.
            default:
        }

        // The caller receives the list itself and may modify it freely.
        return list;
    }

    /**
     * Returns a list of exactly two different ints, each drawn by Kotlin's Random.Default.nextInt
     * from min inclusive to max exclusive. The range must hold at least two values (max - min >=
     * 2). With max <= min the Kotlin call throws IllegalArgumentException, and with max - min == 1
     * every second draw equals the first, so the loop cannot finish. Example: min 0 and max 20
     * could draw 7, then 7 again (rejected), then 12, returning [7, 12].
     */
    public final static ArrayList<Integer> randomUniqueInts(int min, int max){
        ArrayList<Integer> list = new ArrayList<>();

        // The label names the only loop, so continue outer acts like a plain continue: it runs i++
        // before the next loop test.
        outer:
        for (int i = 0; i < 2; i++) {
            // Reset for each draw, and set when the new value already appears in the list.
            boolean exist = false;
            // Draws are independent, so a value can repeat; only the check below enforces
            // uniqueness.
            int rnd = Random.Default.nextInt(min, max);
            // Scans every stored value without breaking early. At most one value is stored when
            // this runs, so each draw costs at most one comparison.
            for (Integer in : list) {
                // rnd is autoboxed to Integer, and Integer.equals compares values, so the identity
                // of the boxed objects does not matter.
                if ((null != in) && in.equals(rnd)){
                    exist = true;
                }
            }
            // A duplicate can only occur on the second draw, because the list is empty during the
            // first.
            if (exist){
                // retry the same position
                i = 0;
                // Setting i to 0 and then continuing lets i++ bring it back to 1. Only the second
                // slot is redrawn, and the first value is kept.
                continue outer;
            }
            // Reached only for a value not yet stored. After the second add the list holds two
            // distinct entries and the loop ends with i at 2.
            list.add(rnd);

        }

        // Values stay in draw order; the list is not sorted.
        return list;

    }

    /**
     * Builds one question map with exactly two entries: the correct code under "question" and the
     * wrong codes, as given, under "fake_answers". The strings are stored without validation or
     * splitting, so a null or empty argument is kept as it is. Each call returns a new map, so the
     * builders never share a map between rows.
     */
    public final static HashMap<String, String> newQuestion(String correct, String wrong){
        HashMap<String, String> question = new HashMap<>();
        // The two keys are fixed literals; because HashMap lookups match keys with equals, any
        // reader of this map has to use these exact strings.
        question.put("question", correct);
        question.put("fake_answers", wrong);

        return question;
    }

}
