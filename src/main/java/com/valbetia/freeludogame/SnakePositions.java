/*
 * Builds five static integer lists once, in the static initializer run at first use of the class,
 * for other package code to read. The lists are mutable and shared, so any change is seen by every
 * reader.
 */
package com.valbetia.freeludogame;

import java.util.ArrayList;

class SnakePositions {
    /**
     * snakeOne is created at its declaration and the rest in the static block. Textual order
     * ensures all exist before the adds.
     */
    static ArrayList<Integer> snakeOne = new ArrayList<>();
    static ArrayList<Integer> snakeTwo ;
    static ArrayList<Integer> snakeThree;
    static ArrayList<Integer> snakeFour;
    static ArrayList<Integer> snakeFive;

    static {
        snakeTwo=new ArrayList();
        snakeThree=new ArrayList();
        snakeFour=new ArrayList();
        snakeFive=new ArrayList();


        // snakeOne ends with ten entries, with 22 first, 76 last and eight zeros between. The
        // other lists follow the same first, zeros, last shape.
        snakeOne.add(22);
        snakeOne.add(0);
        snakeOne.add(0);
        snakeOne.add(0);
        snakeOne.add(0);
        snakeOne.add(0);
        snakeOne.add(0);
        snakeOne.add(0);
        snakeOne.add(0);
        snakeOne.add(76);

        snakeTwo.add(66);
        snakeTwo.add(0);
        snakeTwo.add(0);
        snakeTwo.add(0);
        snakeTwo.add(0);
        snakeTwo.add(94);

        snakeThree.add(32);
        snakeThree.add(0);
        snakeThree.add(0);
        snakeThree.add(0);
        snakeThree.add(53);

        snakeFour.add(6);
        snakeFour.add(0);
        snakeFour.add(0);
        snakeFour.add(0);
        snakeFour.add(27);

        snakeFive.add(51);
        snakeFive.add(0);
        snakeFive.add(0);
        snakeFive.add(0);
        snakeFive.add(0);
        snakeFive.add(87);



    }

}
