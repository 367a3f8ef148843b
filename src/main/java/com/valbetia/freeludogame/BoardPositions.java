/*
 * Builds seven static integer lists once, in the static initializer that runs when the class is
 * first used, and exposes them as package-visible fields for other code in the package to read.
 * The lists are mutable ArrayLists shared by every reader, so a change made through one reference
 * is seen everywhere.
 */
package com.valbetia.freeludogame;

import java.util.ArrayList;

public class BoardPositions {
    /**
     * ladderOne is created at its declaration and the other six in the static block. Static
     * initializers run in textual order, so all seven lists exist before the first add call.
     */
    static ArrayList<Integer> ladderOne = new ArrayList<>();
    static ArrayList<Integer> ladderTwo ;
    static ArrayList<Integer> ladderThree;
    static ArrayList<Integer> ladderFour;
    static ArrayList<Integer> ladderFive;
    static ArrayList<Integer> ladderSix;
    static ArrayList<Integer> ladderSeven;

    static {
        // Raw ArrayList construction assigned to typed fields compiles with an unchecked warning.
        // Only Integer values are added below.
        ladderTwo=new ArrayList();
        ladderThree=new ArrayList();
        ladderFour=new ArrayList();
        ladderFive=new ArrayList();
        ladderSix=new ArrayList();
        ladderSeven=new ArrayList();


        // Each add appends, so list order is exactly the call order. ladderOne ends with 15
        // entries.
        ladderOne.add(98);
        ladderOne.add(81);
        ladderOne.add(82);
        ladderOne.add(83);
        ladderOne.add(76);
        ladderOne.add(75);
        ladderOne.add(74);
        ladderOne.add(65);
        ladderOne.add(54);
        ladderOne.add(45);
        ladderOne.add(46);
        ladderOne.add(33);
        ladderOne.add(26);
        ladderOne.add(12);
        ladderOne.add(11);


        ladderTwo.add(41);
        ladderTwo.add(38);
        ladderTwo.add(20);


        // ArrayList keeps repeated values, so 72 is stored twice and ladderThree has six entries.
        ladderThree.add(91);
        ladderThree.add(88);
        ladderThree.add(72);
        ladderThree.add(72);
        ladderThree.add(66);
        ladderThree.add(52);


        ladderFour.add(23);
        ladderFour.add(3);
        ladderFour.add(1);


        ladderFive.add(70);
        ladderFive.add(50);
        ladderFive.add(48);


        ladderSix.add(79);
        ladderSix.add(78);
        ladderSix.add(61);
        ladderSix.add(58);
        ladderSix.add(57);
        ladderSix.add(56);
        ladderSix.add(56);
        ladderSix.add(55);
        ladderSix.add(44);

        ladderSeven.add(36);
        ladderSeven.add(23);
        ladderSeven.add(24);
        ladderSeven.add(24);
        ladderSeven.add(25);
        ladderSeven.add(14);


    }

}
