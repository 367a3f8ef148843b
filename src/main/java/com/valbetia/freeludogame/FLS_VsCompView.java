/*
 * Runs a race between the player and the computer over a 100-cell board and draws it. A tap on the
 * dice calls doAnimation, a state machine that StepHandler re-enters after each delay. States 0–3
 * roll the dice and move the player's token, then states 4–7 do the same for the computer, until
 * the computer's turn ends or a token reaches the last cell. RedrawHandler separately invalidates
 * the view on a fixed period, so onDraw shows whatever positions and dice face the state machine
 * last set. youLock connects the two sides: touches are only acted on while it is true.
 */
package com.valbetia.freeludogame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FLS_VsCompView extends View {
	private Context context_;
	/**
	 * Each posted step runs one pass of doAnimation for the current state.
	 */
	private StepHandler moveHandler = new StepHandler();
    private RedrawHandler redrawHandler = new RedrawHandler();
    
    /**
     * Current step of doAnimation: 0–3 are the player's roll and move, 4–7 the computer's. onDraw
     * also reads state >= 5 to choose the red outline for the computer's target cell.
     */
    public Integer state = 0;
    /**
     * Index i holds the cell whose displayed number is i + 1, so positions run from 0 to 99 and
     * index 99 is the finishing cell with start position 100.
     */
    public  ArrayList<PlayerData> cells ;

	/**
	 * Flipped on each onDraw while youLock is true, so the dice button's fill alternates between
	 * two paints.
	 */
	int blinkState = 0;
	
	/**
	 * Token index when the current roll began; the overshoot test and the outlined target cell
	 * both use startPos + diceNumber.
	 */
	Integer startPos = 0;
	/**
	 * Token positions are indices into cells, not displayed numbers; both go back to 0 on restart.
	 */
	Integer comPos = 0;
	Integer youPos = 0;
	
	/**
	 * Dice faces keyed 1 to 6, all given the same bounds so whichever face diceNumber selects is
	 * drawn in one place.
	 */
	HashMap<Integer, Drawable> diceIcons = new HashMap<Integer, Drawable>() ;
	Integer diceNumber = 1;
	
	Boolean gameOver = false;

	/**
	 * Redraw period in ms; at 100 the dice blink flips about ten times a second.
	 */
	long UpdateTime = 100;
	
	/**
	 * Board unit sizes set in initBoard from the screen size; every drawing and touch coordinate
	 * is a multiple of these.
	 */
	float cellHeight =0;
	float cellWidth =0;
	/**
	 * Chooses which side's circle in the bottom panel gets the black ring.
	 */
	boolean comTurn =false;
	/**
	 * True while the view waits for the player: touches are acted on and the dice blinks. A valid
	 * tap sets it false, and the end of the computer's turn or a finished game sets it true again.
	 */
	Boolean youLock=true;

	/**
	 * Cells moved so far in the current move, compared against diceNumber - 1.
	 */
	Integer stepCount =0;
	Integer pathIndex =0;
	Integer count =0;

	/**
	 * Jump list of the cell a token just landed on; its last element is where the token ends up.
	 */
	ArrayList<Integer> endPos;
	
	/**
	 * Step pacing in ms: longDelay mostly between phases, smallDelay between dice faces,
	 * mediumDelay between cells moved.
	 */
	long longDelay=300;
	long smallDelay =200;
	long mediumDelay = 400;

	
	/**
	 * Number of face changes in the current dice roll, chosen afresh for each turn.
	 */
	Integer MAX_DICE_NUMBER_CYCLE =0;
	/**
	 * Pause before the computer starts rolling after the player's turn.
	 */
	long comDelay = 1200;
	
	/**
	 * Read only when gameOver is set, to pick the banner text.
	 */
	Boolean hasWon = false;

	
	Paint bannerStroke, yellowFill, redFill, textPaint, bannerFill,outlinePaint, 
	lightCellPaint, darkCellPaint, startFill, yellowStroke, redStroke,
	endFill ,labelPaint ,endStroke ;
	

	Paint blackLine;
	Path trail;
	Path trailO;
	Paint redLine,amberLine,orangeStroke,yellowBar,blackFill ;
	
	   
 /**
  * Runs one step of the turn state machine and usually posts the next step. While
  * FLS_VsCompGameActivity.isGameActive is false nothing happens and nothing is posted, so the
  * chain ends until the next tap.
  */
 private void doAnimation() {
	 
	 if(FLS_VsCompGameActivity.isGameActive){
	 switch (state) {
	 
/* Case 0,1,2,3 involves mine turn < Game starts from case 0>
Case 4,5,6,7 involves computer turn */
    case 0:

             
   	     Random r = new Random();          // number of dice roll animation frames
		 // nextInt(5) gives 0–4, so the dice changes face 5 to 9 times before settling.
		 MAX_DICE_NUMBER_CYCLE = r.nextInt(5) + 5;
		 // Saved so the overshoot test in case 2 uses the position from before this move.
		 startPos = youPos;
		 state = 1;
		 count = 0;
		 comTurn=false;
		 moveHandler.postStep(longDelay);
        break;
     case 1:
   	 // Each pass shows one new face and re-enters this case after smallDelay; once count reaches
   	 // the limit, the last face shown is the roll.
   	 if (count < MAX_DICE_NUMBER_CYCLE) {
    count++;
	// generate a random number that is not the same as the current number for the dice roll animation.
  		 Random dice = new Random();               
  		 Integer random;
  		 do{
  		 random = dice.nextInt(6) + 1;			
  		 }while(random.equals(diceNumber));		// Dice can not have the same random number consecutively
  		 	
         diceNumber = random;			// Assign the new random number to the dice
         SoundManager.soundPool.playSound(1, 1);
  		moveHandler.postStep(smallDelay);
  		 
             return;

        }
    	 
    	 // The roll is final here; stepCount restarts for the one-cell-per-step move in case 2.
    	 SoundManager.soundPool.playSound(2, 1);

    	  	 stepCount = 0;
             state = 2;

            moveHandler.postStep(longDelay);
          break;
     case 2:	
     	 // A roll that would pass index 99 forfeits the move: from index 97 a roll of 3 gives 100,
     	 // so the player stays put and the computer's turn starts.
     	 if (startPos + diceNumber > 99) {
             state = 4;
             moveHandler.postStep(mediumDelay);
          } else { 
    	  	 
        	 // One cell per pass. For a roll of 3 the passes take stepCount 0 to 1, then 1 to 2,
        	 // then find 2 not below 2 and switch to state 3, so three cells are moved in all.
        	 youPos =youPos+1;
             if (stepCount < diceNumber-1 ) {
                 stepCount++; 
            	 SoundManager.soundPool.playSound(3, 1);

             } else {
            	 SoundManager.soundPool.playSound(3, 1);
                 state = 3;
             }
              moveHandler.postStep(mediumDelay);
               // The overshoot test keeps youPos at or below 99, so this fires on reaching index
               // 99 exactly. The step already posted then runs case 3 on that cell, which does
               // nothing and posts nothing, so the chain stops with the banner shown.
               if (youPos >= 99) {      
            	  gameOver = true;
            	  hasWon=true;
            	  youLock=true;
                  }
          } 
     
     	  break;
		
     case 3: //Handle additional movement from Ladders, Snakes etc.     
     {
        	PlayerData currentCell= cells.get(youPos);
        	endPos=null;

			 // An extra-turn cell takes its jump list from getTokens, a finished cell from
			 // getHistory. A cell with neither leaves endPos null and play passes to the computer.
			 if (currentCell.getStartPosition()!=100){
				  if (currentCell.getExtraTurn()){
				   endPos=currentCell.getTokens();
			   }
			   			  
				  else if (currentCell.getFinished()){
				   endPos=currentCell.getHistory();
			   }

				  if(endPos!=null)
				  {
					   // The token jumps straight to the list's last element rather than walking
					   // the cells in between.
					   pathIndex=endPos.size()-1;
					   youPos = endPos.get(pathIndex);

					   if( pathIndex<=endPos.size()-1){
					   pathIndex++;
					   moveHandler.postStep(mediumDelay);   
				   }

					    SoundManager.soundPool.playSound(4, 1);
					   state = 4;
					   // postStep drops any pending step, so this longDelay post replaces the one
					   // just made and the next pass runs state 4 from the jumped-to cell.
					   moveHandler.postStep(longDelay);
					
			}
				  else
				  {
					  state = 4;
					  moveHandler.postStep(longDelay);  

				  } 
		  
		}
     }

        break;

        case 4:
        	     // Com rolling 
        	 	 Random c = new Random();
        		 // Same 5 to 9 face changes as the player's roll.
        		 MAX_DICE_NUMBER_CYCLE = c.nextInt(5) + 5;
        startPos = comPos;
        state = 5;
        count = 0;
        // Moves the turn ring in the bottom panel to the computer's circle.
        comTurn=true;
        moveHandler.postStep(comDelay);
  		  break;

        case 5:
        	 // Mirrors case 1 for the computer's roll.
        	 if (count < MAX_DICE_NUMBER_CYCLE) {
            	 count++;
            		 //Dice animation
	  		 Random dice = new Random();
	  		 Integer random;
	  		 do{
	  		 random = dice.nextInt(6) + 1;
					 }while(random.equals(diceNumber));
	  		 	
         diceNumber = random;

         SoundManager.soundPool.playSound(1, 1);

     moveHandler.postStep(smallDelay);
         return;

         }

    	 SoundManager.soundPool.playSound(2, 1);
     	 stepCount = 0;
         state = 6;

         moveHandler.postStep(longDelay);

          break;
     case 6:
     	 // On an overshoot the computer stays put and control returns to the player. No step is
     	 // posted, so the chain waits for the next tap.
     	 if (startPos + diceNumber > 99) {
        	 	synchronized (youLock) {
					youLock = true;

				}
				comTurn=false;
          } 
    	   else{        	  	 
              
              // Steps as in case 2 and ends in state 7 after diceNumber cells.
              comPos=comPos+1;
              if (stepCount < diceNumber-1 ) {
                  stepCount++;
            	 SoundManager.soundPool.playSound(3, 1);

              } else {
            	 SoundManager.soundPool.playSound(3, 1);

                  state = 7;
              }

              moveHandler.postStep(mediumDelay);

          // When the computer reaches index 99 the player loses. youLock goes true so a tap can
          // restart, and the pending case 7 pass on that cell changes nothing further.
          if (comPos >= 99) {      
        	  gameOver = true;
        	  	 hasWon=false;
        		  youLock=true;
          }
          }
           	 break;
        case 7:
// Com: follow a snake or ladder from the landing cell
        {
				endPos = null;
				PlayerData currentCell= cells.get(comPos);

				// As in case 3, the finishing cell with start position 100 is skipped entirely, so
				// comTurn and youLock keep the values case 6 left.
				if (currentCell.getStartPosition()!=100){
					if (currentCell.getExtraTurn()){
						endPos=currentCell.getTokens();
					}
					
					else if (currentCell.getFinished()){
						endPos=currentCell.getHistory();
					}
				if(endPos!=null)
				{
					pathIndex=endPos.size()-1;
					// comPos jumps to the list's last element.
					comPos = endPos.get(pathIndex);
					
					if( pathIndex<=endPos.size()-1){
						pathIndex++;
						// The rescheduled pass runs case 7 again on the destination cell. If that
						// cell has no jump list, the branch below sets youLock and hands the turn
						// back to the player.
						moveHandler.postStep(mediumDelay);	

					} 
					 else{
						 synchronized (youLock) {
							 youLock = true;
							 
						 }
						 invalidate();
					 }

					SoundManager.soundPool.playSound(4, 1);


				}else{
					// No jump here: the computer's turn ends and the dice waits for the player.
					synchronized (youLock) {
						youLock = true;

					}

				}

				// Runs for every non-final cell, including the jump branch, so the ring returns to
				// the player's circle even while the follow-up pass is still pending.
				comTurn=false;
				invalidate();
				}
        }
	
	
				break;

     default:
     	break;
    }
	 }
}

	/**
	 * Builds the board, paints and dice at once, from the display metrics rather than the view's
	 * measured size.
	 */
	public FLS_VsCompView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context_ = context;
		initBoard();

	}
	
		
	/**
	 * Sets the cell sizes, fills cells with grid coordinates and jump lists, creates every paint
	 * and dice drawable, then starts the redraw loop. It has to finish before onDraw runs, since
	 * onDraw reads all of these.
	 */
	public void initBoard() {
	    final  DisplayMetrics displayMetrics =context_.getResources().getDisplayMetrics();
	    
	    final int screenHeight = displayMetrics.heightPixels ;
	    final int screenWidth = displayMetrics.widthPixels ;
		
		// The screen is split into 11 columns and 18 rows, so a 1100 x 1800 screen gives 100-pixel
		// cells. The board uses columns 0–9 and rows 2–11, and the dice panel spans rows 12 to 14.
		cellHeight = (float) screenHeight/18;
		cellWidth= (float) screenWidth /11;

		float redLineWidth = getResources().getDimension( R.dimen.snk_lad_stroke_width);
		int textSize = getResources().getDimensionPixelSize( R.dimen.snk_lad_number_size);
		
		/* Coordinate assignemnts for the snakes and ladder squares
		 */
	
		trail = new Path();
		trailO = new Path();
		
		cells = new ArrayList<PlayerData>();
		
/* 	The cells are numbered from the bottom row upwards,
 *  alternating direction on every row.
 */		int posC =1;
					// Row 11 is filled left to right with numbers 1–10, row 10 right to left with
					// 11–20, and so on up to row 2, which ends at column 0 with number 100.
					for(int posP=0;posP<10;posP++)
					{
					    		 cells.add(new PlayerData(posP,11,posC));
					    		 posC++;
					    		 }
					    	
					for(int posP=9;posP>=0;posP--)		//Assigning values to a 10 by 10 grid for every cell in 11, 10, 9, .... 3, 2 Row
					{
					    		 cells.add(new PlayerData(posP,10,posC));
					    		 posC++;
					    		 }
					for(int posP=0;posP<10;posP++)
										{
											 cells.add(new PlayerData(posP,9,posC));
											 posC++;
											}
					for(int posP=9;posP>=0;posP--)
					{
						 cells.add(new PlayerData(posP,8,posC));
						 posC++;
						}
					for(int posP=0;posP<10;posP++)
					{
						 cells.add(new PlayerData(posP,7,posC));
						 posC++;
						}
					for(int posP=9;posP>=0;posP--)
					{
						 cells.add(new PlayerData(posP,6,posC));
						 posC++;
						}
					for(int posP=0;posP<10;posP++)
					{
						 cells.add(new PlayerData(posP,5,posC));
						 posC++;
						}
					for(int posP=9;posP>=0;posP--)
					{
						 cells.add(new PlayerData(posP,4,posC));
						 posC++;
						}
					for(int posP=0;posP<10;posP++)
					{
						 cells.add(new PlayerData(posP,3,posC));
						 posC++;
						}
					for(int posP=9;posP>=0;posP--)
					{
						 cells.add(new PlayerData(posP,2,posC));
						 posC++;
						}
					
			
			
					
			//Linking to the Ladder and Snakes Positions 
			
					PlayerData myCell1 = cells.get(98);
					// Cells marked extra turn get a jump list through setTokens. doAnimation moves
					// a token landing here to the list's last element, and onDraw draws the list
					// as a curved path.
					myCell1.setExtraTurn(true);
					myCell1.setPlaceholder(11);
					myCell1.setTokens(BoardPositions.ladderOne);
				
				PlayerData myCell2 = cells.get(41);
				myCell2.setExtraTurn(true);
				myCell2.setPlaceholder(20);
				myCell2.setTokens(BoardPositions.ladderTwo);

				PlayerData myCell3 = cells.get(91);
				myCell3.setExtraTurn(true);
				myCell3.setPlaceholder(52);
				myCell3.setTokens(BoardPositions.ladderThree);
				
					PlayerData myCell4 = cells.get(23);
					myCell4.setExtraTurn(true);
					myCell4.setPlaceholder(1);
					myCell4.setTokens(BoardPositions.ladderFour);
								
					PlayerData myCell5 = cells.get(70);
					myCell5.setExtraTurn(true);
					myCell5.setPlaceholder(48);
					myCell5.setTokens(BoardPositions.ladderFive);
				
				
				PlayerData myCell6 = cells.get(79);
				myCell6.setExtraTurn(true);
				myCell6.setPlaceholder(44);
				myCell6.setTokens(BoardPositions.ladderSix);
				
				PlayerData myCell7 = cells.get(36);
				myCell7.setExtraTurn(true);
				myCell7.setPlaceholder(14);
				myCell7.setTokens(BoardPositions.ladderSeven);

				myCell1 = cells.get(22); 
    			// Cells marked finished get their jump list through setHistory instead.
    			// doAnimation treats it the same way, but onDraw draws it as two rails with rungs
    			// between its first and last cells.
    			myCell1.setFinished(true);
    			myCell1.setPlaceholder(76);		
				myCell1.setHistory(SnakePositions.snakeOne);
				
				myCell2 = cells.get(66);
    			myCell2.setFinished(true);		
    			myCell2.setPlaceholder(94);			
				myCell2.setHistory(SnakePositions.snakeTwo);
				
				myCell3 = cells.get(32);
    			myCell3.setFinished(true);			
    			myCell3.setPlaceholder(53);			
				myCell3.setHistory(SnakePositions.snakeThree);
				
				
				myCell4 = cells.get(6);
    			myCell4.setFinished(true);			
    			myCell4.setPlaceholder(27);			
				myCell4.setHistory(SnakePositions.snakeFour);
				
				
				myCell5 = cells.get(51);
    			myCell5.setFinished(true);			
    			myCell5.setPlaceholder(87);			
				myCell5.setHistory(SnakePositions.snakeFive);

// Paint Definitions
				
		    outlinePaint = new Paint();
		    outlinePaint.setStrokeWidth(1);
		    outlinePaint.setStyle(Paint.Style.STROKE);
		    outlinePaint.setColor(Color.BLACK);
		    outlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

			yellowStroke = new Paint();
			yellowStroke.setStrokeWidth(6);
			yellowStroke.setStyle(Paint.Style.STROKE);
			yellowStroke.setColor(Color.YELLOW);
			yellowStroke.setFlags(Paint.ANTI_ALIAS_FLAG);
			
			redStroke = new Paint();
			redStroke.setStrokeWidth(6);
			redStroke.setStyle(Paint.Style.STROKE);
			redStroke.setColor(Color.RED);
			redStroke.setFlags(Paint.ANTI_ALIAS_FLAG);  
			

			lightCellPaint  = new Paint();
			lightCellPaint.setStyle(Paint.Style.FILL);
			lightCellPaint.setColor(Color.parseColor("#FCE4EC")); 	
			lightCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG); 
			
					
			darkCellPaint  = new Paint();
			darkCellPaint.setStyle(Paint.Style.FILL);

			darkCellPaint.setColor(Color.parseColor ("#F48FB1")); 
			
			darkCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG); 
			
		
			
			
			yellowFill = new Paint();
			yellowFill.setStrokeWidth(4);
			yellowFill.setColor(Color.YELLOW);
			yellowFill.setStyle(Paint.Style.FILL_AND_STROKE);
			yellowFill.setTextSize(24);   
			yellowFill.setFlags(Paint.ANTI_ALIAS_FLAG); 
			
			redFill = new Paint();
			redFill.setStrokeWidth(4);
			redFill.setColor(Color.RED);
			redFill.setStyle(Paint.Style.FILL_AND_STROKE);
			redFill.setTextSize(24);   
			redFill.setFlags(Paint.ANTI_ALIAS_FLAG); 
			
					// Stroke width and text size come from dimension resources, so the cell
					// numbers scale with screen density; the other paints use fixed pixel sizes.
					textPaint = new Paint();
					textPaint.setStrokeWidth(redLineWidth);
					textPaint.setColor(Color.parseColor("#424242"));
					textPaint.setStyle(Paint.Style.STROKE);
					textPaint.setTextSize(textSize);   
					textPaint.setFlags(Paint.ANTI_ALIAS_FLAG); 
			
					labelPaint = new Paint();
					labelPaint.setStrokeWidth(3);
					labelPaint.setColor(Color.BLACK);
					labelPaint.setStyle(Paint.Style.STROKE);
					labelPaint.setTextSize(20);   
					labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG); 
					
					
			endFill = new Paint();
			endFill.setStrokeWidth(4);
			endFill.setColor(Color.parseColor("#b6fcd5"));
			endFill.setStyle(Paint.Style.FILL_AND_STROKE);
			endFill.setTextSize(24);   
			endFill.setFlags(Paint.ANTI_ALIAS_FLAG); 	

			endStroke =new Paint();
			endStroke.setStrokeWidth(12);
			endStroke.setColor(Color.parseColor("#8BC34A"));	
			endStroke.setStyle(Paint.Style.STROKE);
			endStroke.setFlags(Paint.ANTI_ALIAS_FLAG); 	

			redLine = new Paint();
			redLine.setStrokeWidth(6);
			redLine.setColor(Color.RED);	
			redLine.setStyle(Paint.Style.STROKE);
			redLine.setFlags(Paint.ANTI_ALIAS_FLAG); 	

			blackLine = new Paint();
			blackLine.setStrokeWidth(2);
			blackLine.setColor(Color.BLACK);	
			blackLine.setStyle(Paint.Style.STROKE);
			blackLine.setFlags(Paint.ANTI_ALIAS_FLAG); 	

			amberLine = new Paint();
			amberLine.setStrokeWidth(2);
			amberLine.setColor((Color.parseColor("#fec611")));	
			amberLine.setStyle(Paint.Style.STROKE);
			amberLine.setFlags(Paint.ANTI_ALIAS_FLAG); 	
			
			orangeStroke = new Paint();
			orangeStroke.setStrokeWidth(8);
			orangeStroke.setColor(Color.parseColor("#ff582d"));	
			orangeStroke.setStyle(Paint.Style.STROKE);
			orangeStroke.setFlags(Paint.ANTI_ALIAS_FLAG); 	
			
		
			yellowBar = new Paint();
			yellowBar.setStrokeWidth(6);
			yellowBar.setColor(Color.parseColor("#feca00"));	
			yellowBar.setStyle(Paint.Style.FILL);
			yellowBar.setFlags(Paint.ANTI_ALIAS_FLAG); 					
			
			blackFill = new Paint();
			blackFill.setStrokeWidth(8);
			blackFill.setColor(Color.BLACK);	
			blackFill.setStyle(Paint.Style.FILL);
			blackFill.setFlags(Paint.ANTI_ALIAS_FLAG); 						
			
			bannerFill = new Paint();
			bannerFill.setStrokeWidth(6);
			bannerFill.setColor(Color.YELLOW);	
			bannerFill.setStyle(Paint.Style.FILL);
			bannerFill.setFlags(Paint.ANTI_ALIAS_FLAG); 	

			bannerStroke = new Paint();
			bannerStroke.setStrokeWidth(6);
			bannerStroke.setColor(Color.BLACK);	
			bannerStroke.setStyle(Paint.Style.STROKE);
			bannerStroke.setFlags(Paint.ANTI_ALIAS_FLAG); 	

			startFill= new Paint();
			startFill.setStrokeWidth(4);
			startFill.setColor(Color.parseColor("#feca00"));
			startFill.setStyle(Paint.Style.FILL_AND_STROKE);
			startFill.setTextSize(24);   
			startFill.setFlags(Paint.ANTI_ALIAS_FLAG); 	

			
			
			
// Dice
			
	    int l =  (int) ((5 * cellWidth) - (cellWidth*7)/10) ;
	    // Dice bounds are centred on column 5, row 13 and reach 0.7 of a cell each way. With
	    // 100-pixel cells they run from 430 to 570 across and 1230 to 1370 down.
	    int r =  (int) ((5 * cellWidth) + (cellWidth*7)/10) ;
	    int t =  (int) ((13 * cellHeight) - (cellHeight*7)/10);
	    int b =   (int) ((13 * cellHeight) + (cellHeight*7)/10);
		Drawable d1 = (Drawable)context_.getResources().getDrawable(R.drawable.dice1);
		Drawable d2 = (Drawable)context_.getResources().getDrawable(R.drawable.dice2);
		Drawable d3 = (Drawable)context_.getResources().getDrawable(R.drawable.dice3);
		Drawable d4 = (Drawable)context_.getResources().getDrawable(R.drawable.dice4);
		Drawable d5 = (Drawable)context_.getResources().getDrawable(R.drawable.dice5);
		Drawable d6 = (Drawable)context_.getResources().getDrawable(R.drawable.dice6);
		
		d1.setBounds(l, t, r, b);
	d2.setBounds(l, t, r, b);
	d3.setBounds(l, t, r, b);
	d4.setBounds(l, t, r, b);
	d5.setBounds(l, t, r, b);
	d6.setBounds(l, t, r, b);
			
		
	diceIcons.put(1, d1);
	diceIcons.put(2, d2);
	diceIcons.put(3, d3);
	diceIcons.put(4, d4);
	diceIcons.put(5, d5);
	diceIcons.put(6, d6);
	   // Starts the self-rescheduling redraw loop, which onDetachedFromWindow stops.
	   scheduleRedraw();
	}
	/**
	 * Draws in layers: bottom panel, numbered cells, curved paths, railed paths, both tokens, the
	 * dice and its target, and the game-over banner last so that it sits on top.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect( 0, 12*cellHeight, 10 * cellWidth, 14 * cellHeight, endFill); 
		canvas.drawRect( 0, 12*cellHeight, 10 * cellWidth, 14 * cellHeight, outlinePaint);
		canvas.drawCircle(2 * cellWidth, 13*cellHeight, cellWidth/2, yellowFill); 
		canvas.drawCircle(8 * cellWidth, 13*cellHeight, cellWidth/2, redFill); 
		if(comTurn)
		canvas.drawCircle(8 * cellWidth, 13*cellHeight, cellWidth/2, bannerStroke); 
		else
			canvas.drawCircle(2 * cellWidth, 13*cellHeight, cellWidth/2, bannerStroke); 
		canvas.drawText("you", 3*cellWidth, 13*cellHeight, labelPaint);
		canvas.drawText("com", 6 * cellWidth + cellWidth*1/4, 13 * cellHeight, labelPaint);
		
		
		
		// The Numbered Board is drawn
		for(int i=0;i<cells.size();i++){
			PlayerData myCell = cells.get(i);
			
			Paint color;
			
			// Colours alternate by list index. Each row reversal pairs column c of one row with
			// index 19 - c of the next, whose parity differs, so vertically adjacent cells also
			// differ and the board forms a checkerboard.
			if(i%2==0){
			color = lightCellPaint;
			}else{
			color = darkCellPaint;
			}
	    	canvas.drawRect( myCell.getPosX()*cellWidth, myCell.getPosY()*cellHeight, myCell.getPosX()*cellWidth+ cellWidth,  myCell.getPosY()*cellHeight+ cellHeight, color);   
	    	canvas.drawRect( myCell.getPosX()*cellWidth, myCell.getPosY()*cellHeight, myCell.getPosX()*cellWidth+ cellWidth,  myCell.getPosY()*cellHeight+ cellHeight, outlinePaint);          
	    	String text = myCell.getStartPosition().toString();
			canvas.drawText(text, myCell.getPosX()*cellWidth+(cellWidth*1/4), myCell.getPosY()*cellHeight +cellHeight/2,textPaint);     
	   
			}
		
	// Painting for the snakes as curved paths
		
		for(PlayerData thisCell:cells){
						ArrayList<Integer> traceEnd = thisCell.getTokens();
						if(traceEnd!=null)
						{
							trail.reset();
							trailO.reset();
							// Points are taken three at a time, so a list of 6 entries gives two
							// segments, one from entries 0–2 and one from entries 3–5.
							for(int i=0;i<traceEnd.size()-2;i=i+3)	
							{
							
							// Three cells give the points of each curve segment
							PlayerData firstNode= cells.get(traceEnd.get(i));
							PlayerData secondNode = cells.get(traceEnd.get(i+1));
							PlayerData thirdNode = cells.get(traceEnd.get(i+2));
							
							
							
							// Each point sits three quarters of the way into its cell, both across
							// and down.
							float start1 = (firstNode.getPosX() * cellWidth) + 3*(cellWidth/4);
		                    float start2 = (firstNode.getPosY() * cellHeight) + 3*(cellHeight/4);
		            		
		                    /* control point of the cubic bezier curve 
		                     */
		                    
		                     float end1 = (secondNode.getPosX() * cellWidth) + 3*(cellWidth/4) ;
		                     float end2 = (secondNode.getPosY() * cellHeight ) + 3*(cellHeight/4);  
		                    
		                     float start3 = end1 ;
		                     float start4 = end2;
		                     
		                    /* end point of the cubic bezier curve 
		                     */
			                 end1 = (thirdNode.getPosX() * cellWidth) + 3*(cellWidth/4);
			                 end2 = (thirdNode.getPosY() * cellHeight ) + 3*(cellHeight/4);
		                    
		           
		            		// Only the first segment moves the pen; later segments continue from
		            		// where the previous curve ended, so each path is one continuous
		            		// stroke.
		            		if(i==0){
	            			trail.moveTo(start1, start2);
	            			trailO.moveTo(start1, start2);
		            		trail.addCircle(start1, start2, 8, Path.Direction.CW);
		            	    canvas.drawLine(start1-(cellWidth*1)/4 , start2- (cellHeight*1)/4, start1,  start2, redLine);  
		            		
		            		}
		                     // The first control point is the triple's first cell and the second
		                     // is its middle cell; the curve ends on the third.
		                     trail.cubicTo(start1, start2, start3, start4,end1,  end2);
		                     trailO.cubicTo(start1, start2, start3, start4,end1,  end2);
		                     
		            		// circle drawn at the end of the path
		            		if(i==traceEnd.size()-3){
		            			
			                     trail.addCircle(end1, end2, 1,Path.Direction.CW);
	
		                    }
	
							}	
							// Stroked widest to narrowest, at 15, 12, 8 and then 2 pixels, so each
							// stroke shows as a band around the next. trailO has no added circles,
							// so the thin amber centre line follows only the curves.
							blackLine.setStrokeWidth(15);
			            	canvas.drawPath(trail, blackLine);

							
							canvas.drawPath(trail, endStroke);

							canvas.drawPath(trail, orangeStroke);
							canvas.drawPath(trailO, amberLine);

						
	
						}
					
}
		
		// Painting for the ladders as two rails with rungs
		for(PlayerData thisCell:cells){
			ArrayList<Integer> traceEnd = thisCell.getHistory();
			Paint line;
			if(traceEnd!=null)
			{
			
			// Each rail and rung is drawn twice, first with the 8-pixel black paint and then with
			// the 6-pixel yellow one, which leaves a thin black edge.
			for (int i=0;i<2;i++){
			if (i==0){
				line=blackFill;
			}else{
				line=yellowBar;
			}
			
			// First and last cell of the path
			PlayerData firstNode= cells.get(traceEnd.get(0));
			PlayerData lastNode= cells.get(traceEnd.get(traceEnd.size()-1));
			


				
	           
	             // Rails run between the first and last listed cells only, at a quarter and at
	             // three quarters of the cell width.
	             canvas.drawLine((firstNode.getPosX() * cellWidth) + 3*(cellWidth/4), 
	            		 (firstNode.getPosY() * cellHeight) + (cellHeight/2),
	            		 (lastNode.getPosX() * cellWidth  ) + 3*(cellWidth/4), 
	            		 (lastNode.getPosY() * cellHeight ) +  (cellHeight/2) ,line);
			
				
	  
          
             canvas.drawLine((firstNode.getPosX() * cellWidth) + cellWidth/4, 
            		 (firstNode.getPosY() * cellHeight) + (cellHeight/2),
            		 (lastNode.getPosX() * cellWidth  ) + cellWidth/4, 
            		 (lastNode.getPosY() * cellHeight ) + (cellHeight/2),line);
			
			
			
			float posX= firstNode.getPosX() * cellWidth;
			float posY= firstNode.getPosY() * cellHeight;
            
            float posXA = (lastNode.getPosX()  - firstNode.getPosX() )* (cellWidth  );
			float posYA = (lastNode.getPosY()  - firstNode.getPosY() )* cellHeight ;
			
		
			
			// Rung spacing divides the full span by the list length, and rungs are drawn for j = 1
			// to size - 1. With 4 entries and a 300-pixel span, the rungs sit 75, 150 and 225
			// pixels along.
			float posXB = posXA/(traceEnd.size());
			float posYB = posYA/(traceEnd.size());
			
			
			for(int j = 1;j<traceEnd.size();j++)
			{
			canvas.drawLine( posX + cellWidth/4 + (j*posXB), 
					 	 posY + (cellHeight/2) + (j*posYB), 
					 	 firstNode.getPosX() * cellWidth  + (3*cellWidth)/4 + (j*posXB), 
					 firstNode.getPosY() * cellHeight +  (cellHeight/2) + (j*posYB), line);
	}
			}
			}
		}

		
	// Players root icons are drawn	
			
// You	
				    PlayerData me = cells.get(youPos);
	                // The player's token is shifted 5 pixels right and the computer's 5 left, so
	                // both stay visible when they share a cell.
	                canvas.drawCircle(me.getPosX() * cellWidth + cellWidth/2 + 5, me.getPosY() * cellHeight+ cellHeight/2, cellWidth/4, yellowFill);
					canvas.drawCircle(me.getPosX() * cellWidth + cellWidth/2 + 5, me.getPosY() * cellHeight + cellHeight/2, cellWidth/4, outlinePaint);
					
// Com					
          		    PlayerData com = cells.get(comPos);
	                canvas.drawCircle(com.getPosX() * cellWidth + cellWidth/2 - 5, com.getPosY() * cellHeight + cellHeight/2, cellWidth/4, redFill);
					canvas.drawCircle(com.getPosX() * cellWidth + cellWidth/2 - 5, com.getPosY() * cellHeight + cellHeight/2, cellWidth/4, outlinePaint);
				
							float dX=5*cellWidth;
							float dY=13*cellHeight;
					
					// While waiting for the player, the dice blinks because blinkState flips on
					// every draw. During a turn the dice stays solid and the cell the roll points
					// to is outlined.
					if(youLock){
							
									        Paint p;
									        float radius;
							        	
					             // Dice button blinks while waiting for the player
					             if (blinkState == 0) {
					                 blinkState = 1;
					                 radius=cellWidth;
					                 p = startFill;
					             } else {
					                 blinkState = 0;
									 radius=cellWidth;

					                 p = yellowFill;
					             }
					             canvas.drawCircle(dX, dY, radius, p); 
								   canvas.drawCircle(dX, dY, cellWidth, outlinePaint); 								   
								diceIcons.get(diceNumber).draw(canvas);
						   
		}else{
									      canvas.drawCircle(dX, dY, cellWidth, startFill); 						
									      canvas.drawCircle(dX, dY, cellWidth, outlinePaint);

									      
														diceIcons.get(diceNumber).draw(canvas);
														 // The target is startPos + diceNumber, so the
														 // outline follows each face shown during the roll. A
														 // roll that would overshoot gets no outline.
														 if(startPos+ diceNumber <= 99){
															 Paint g;
															 // States 5–7 are the computer's roll and move and
															 // get the red outline; the other states use yellow.
															 if(state>=5){
																 g = redStroke;
															 }else{
																 g = yellowStroke;
															 }
															PlayerData myCell = cells.get(startPos+ diceNumber);
															
									
									     canvas.drawRect(myCell.getPosX()*cellWidth, 
									    		 myCell.getPosY()*cellHeight, 
									    		 myCell.getPosX()*cellWidth+cellWidth, 
									    		 myCell.getPosY()*cellHeight+cellHeight, g);
														 }
														 
						}

			

		if(gameOver)
		{
			// Game over banner
	    	canvas.drawRect( 3 * cellWidth, 4 * cellHeight, 7 * cellWidth, 6 * cellHeight, bannerFill);            
	    	canvas.drawRect( 3 * cellWidth, 4 * cellHeight, 7 * cellWidth, 6 * cellHeight, bannerStroke);
	    	
	    	if(hasWon){
	    	canvas.drawText("You Win!!", 4*cellWidth+cellWidth/4, 5 * cellHeight, textPaint);
		    	}else{
		    		canvas.drawText("You Lose!!", 4*cellWidth+cellWidth/4, 5 * cellHeight, textPaint);
	
		    	}
	    	
	    	// Any touch while gameOver is set resets the game in onTouchEvent.
	    	canvas.drawText("Click to restart.", 4*cellWidth, 5 * cellHeight + cellHeight/2, textPaint);

		}
		
	}
		
	// Handler functions
	 private void scheduleRedraw() {
	        // Both handlers use message code 0 and clear it before posting, so at most one redraw
	        // and one step are pending at any time.
	        redrawHandler.postRedraw(UpdateTime);
	    }

	class StepHandler extends Handler {
			/**
			 * Drops any pending step first, so when a pass posts twice only the last delay takes
			 * effect.
			 */
			void postStep(long delayMillis) {
	            removeMessages(0);
	            sendMessageDelayed(obtainMessage(0), delayMillis);
	        }
	 
	@Override
	        public void handleMessage(Message message) {
	 
	            doAnimation();
	          
	        }
	}
	

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending message breaks the redraw loop, since RedrawHandler only reposts
		// from handleMessage.
		redrawHandler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	/**
	 * Redraws every UpdateTime ms until the view is detached. The blink and all movement rely on
	 * this loop rather than on per-step invalidation.
	 */
	class RedrawHandler extends Handler {
			void postRedraw(long delayMillis) {
	            removeMessages(0);
	            sendMessageDelayed(obtainMessage(0), delayMillis);
	        }
	 
	@Override
	        public void handleMessage(Message message) {
	 
	            invalidate();
	            scheduleRedraw();
	        }
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        // Despite the names, clickdiceYCoordinate holds the dice centre's x and
        // clickdiceXCoordinate its y, and the distance test below uses them that way.
        float clickdiceYCoordinate = 5*cellWidth;
        float clickdiceXCoordinate = (13*cellHeight);
        float clickcomXCoordinate = (2*cellWidth);
        float clickcomYCoordinate = 13*cellHeight;
 
        // Touches during a turn are ignored entirely, including the game-over reset.
        if(!(youLock)) {
        	return false;
        }
        
		// Checked before the hit test, so the press of any tap resets the board. If that tap is
		// then released on the dice, the release also starts a new roll.
		if(gameOver){
			gameOver =false;
			youPos=0;
			comPos=0;
			startPos=0;
			youLock=true;
			hasWon=false;
		} 
        	
        
// Squared distances from the centre of the dice and of the player's circle

            double withinCircle = (Math.pow(eventX - clickdiceYCoordinate,2) + Math.pow(eventY - clickdiceXCoordinate, 2) ); 
            double withinComCircle = (Math.pow(eventX - clickcomXCoordinate,2) + Math.pow(eventY - clickcomYCoordinate, 2)); 
      
     // The dice accepts touches within its drawn radius of one cell. The player's circle, which is
     // the yellow one drawn at (2, 13), uses its drawn radius of half a cell.
     if(withinCircle < cellWidth * cellWidth || withinComCircle < (cellWidth/2) * (cellWidth/2) ) {
            	
                // Only the release starts a turn; the press returns true so that the release is
                // delivered to this view.
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                	synchronized (youLock) {
            			youLock = false;
            		
            		}
                	// Calling doAnimation directly runs state 0 at once instead of waiting for a
                	// posted step.
                	state = 0;
                	doAnimation();
                      }
     }
            return true;  
   
}
}
