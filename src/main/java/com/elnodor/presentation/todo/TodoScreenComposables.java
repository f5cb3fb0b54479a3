package com.elnodor.presentation.todo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TodoScreenComposables {

   /**
    * All forty-one fields are blank static finals, so Java requires each to be assigned exactly
    * once in the static block below; adding a field without its assignment, or assigning one
    * twice, fails to compile.
    */
   public static final ComposableLambda todoScreenContentA;
   public static final ComposableLambda todoScreenContentB;
   public static final ComposableLambda todoScreenContentC;
   public static final ComposableLambda todoScreenContentD;
   public static final ComposableLambda todoScreenContentE;
   public static final ComposableLambda todoScreenContentF;
   public static final ComposableLambda todoScreenContentG;
   public static final ComposableLambda todoScreenContentH;
   public static final ComposableLambda todoScreenContentI;
   public static final ComposableLambda todoScreenContentJ;
   public static final ComposableLambda todoScreenContentK;
   public static final ComposableLambda todoScreenContentL;
   public static final ComposableLambda todoScreenContentM;
   public static final ComposableLambda todoScreenContentN;
   public static final ComposableLambda todoScreenContentO;
   public static final ComposableLambda todoScreenContentP;
   public static final ComposableLambda todoScreenContentQ;
   public static final ComposableLambda todoScreenContentR;
   public static final ComposableLambda todoScreenContentS;
   public static final ComposableLambda todoScreenContentT;
   public static final ComposableLambda todoScreenContentU;
   public static final ComposableLambda todoScreenContentV;
   public static final ComposableLambda todoScreenContentW;
   public static final ComposableLambda todoScreenContentX;
   public static final ComposableLambda todoScreenContentY;
   public static final ComposableLambda todoScreenContentZ;
   public static final ComposableLambda todoScreenContentAA;
   public static final ComposableLambda todoScreenContentAB;
   public static final ComposableLambda todoScreenContentAC;
   public static final ComposableLambda todoScreenContentAD;
   public static final ComposableLambda todoScreenContentAE;
   public static final ComposableLambda todoScreenContentAF;
   public static final ComposableLambda todoScreenContentAG;
   public static final ComposableLambda todoScreenContentAH;
   public static final ComposableLambda todoScreenContentAI;
   public static final ComposableLambda todoScreenContentAJ;
   public static final ComposableLambda todoScreenContentAK;
   public static final ComposableLambda todoScreenContentAL;
   public static final ComposableLambda todoScreenContentAM;
   public static final ComposableLambda todoScreenContentAN;
   public static final ComposableLambda todoScreenContentAO;

   static {
      todoScreenContentA = ComposableLambdaKt.composableLambdaInstance(
              1368289313, false, TodoScreenTitleLambda.INSTANCE);
      // B, like O and AI, wraps a block created with new on its own line; because that line runs
      // once, the field still holds a single instance rather than one per use.
      todoScreenContentB = ComposableLambdaKt.composableLambdaInstance(
              -1114811008, false, new BackIconLambda2());
      todoScreenContentC = ComposableLambdaKt.composableLambdaInstance(
              -1941245540, false, BrainDumpTitle.INSTANCE);
      // D and AM take their blocks from top-level Kt getters instead of an INSTANCE field, so
      // whatever those getters return during class initialization is what gets wrapped.
      todoScreenContentD = ComposableLambdaKt.composableLambdaInstance(
              -188269900, false, BrainDumpIconLambdaKt.getBrainDumpIconLambda());
      todoScreenContentE = ComposableLambdaKt.composableLambdaInstance(
              -165639977, false, NewTaskLabelContent.INSTANCE);
      todoScreenContentF = ComposableLambdaKt.composableLambdaInstance(
              -241643537, false, AddIconLambda.INSTANCE);
      todoScreenContentG = ComposableLambdaKt.composableLambdaInstance(
              -1046992864, false, TodoContentBlocks.blockZ);
      todoScreenContentH = ComposableLambdaKt.composableLambdaInstance(
              666962750, false, CheckIconLambda.INSTANCE);
      todoScreenContentI = ComposableLambdaKt.composableLambdaInstance(
              -156367097, false, FolderIconLambda2.INSTANCE);
      // J, like most fields here, reuses an INSTANCE singleton that any other code reading that
      // singleton shares.
      todoScreenContentJ = ComposableLambdaKt.composableLambdaInstance(
              233454109, false, BottomSpacerItem.INSTANCE);
      todoScreenContentK = ComposableLambdaKt.composableLambdaInstance(
              -1501055417, false, EditIconContent.INSTANCE);
      todoScreenContentL = ComposableLambdaKt.composableLambdaInstance(
              -789089182, false, SnoozeIconContent.INSTANCE);
      todoScreenContentM = ComposableLambdaKt.composableLambdaInstance(
              785531198, false, DeleteIconContent.INSTANCE);
      todoScreenContentN = ComposableLambdaKt.composableLambdaInstance(
              961546923, false, TodoContentBlocks.blockK);
      todoScreenContentO = ComposableLambdaKt.composableLambdaInstance(
              1588397273, false, new CloseIconLambda());
      todoScreenContentP = ComposableLambdaKt.composableLambdaInstance(
              -1666094790, false, TodoContentBlocks.blockL);
      todoScreenContentQ = ComposableLambdaKt.composableLambdaInstance(
              -919401487, false, TodoContentBlocks.blockM);
      todoScreenContentR = ComposableLambdaKt.composableLambdaInstance(
              2070118066, false, TodoContentBlocks.blockN);
      todoScreenContentS = ComposableLambdaKt.composableLambdaInstance(
              764670323, false, TodoContentBlocks.blockO);
      todoScreenContentT = ComposableLambdaKt.composableLambdaInstance(
              -540777420, false, TodoContentBlocks.blockP);
      todoScreenContentU = ComposableLambdaKt.composableLambdaInstance(
              -1846225163, false, TodoContentBlocks.blockQ);
      todoScreenContentV = ComposableLambdaKt.composableLambdaInstance(
              -459863611, false, TodoContentBlocks.blockR);
      todoScreenContentW = ComposableLambdaKt.composableLambdaInstance(
              1110547502, false, TodoContentBlocks.blockS);
      todoScreenContentX = ComposableLambdaKt.composableLambdaInstance(
              -35205451, false, TodoDialogContent.dialogJ);
      todoScreenContentY = ComposableLambdaKt.composableLambdaInstance(
              -741802057, false, TodoDialogContent.dialogK);
      todoScreenContentZ = ComposableLambdaKt.composableLambdaInstance(
              -1707596100, false, TodoContentBlocks.blockT);
      todoScreenContentAA = ComposableLambdaKt.composableLambdaInstance(
              1414338998, false, TodoContentBlocks.blockU);
      todoScreenContentAB = ComposableLambdaKt.composableLambdaInstance(
              -1363080558, false, CloseIconLambda2.INSTANCE);
      todoScreenContentAC = ComposableLambdaKt.composableLambdaInstance(
              -841409718, false, TodoContentBlocks.blockV);
      todoScreenContentAD = ComposableLambdaKt.composableLambdaInstance(
              -2083649477, false, TodoDialogContent.dialogL);
      todoScreenContentAE = ComposableLambdaKt.composableLambdaInstance(
              -173831772, false, TodoDialogContent.dialogM);
      todoScreenContentAF = ComposableLambdaKt.composableLambdaInstance(
              -1756365426, false, TodoDialogContent.dialogN);
      todoScreenContentAG = ComposableLambdaKt.composableLambdaInstance(
              -656057851, false, TodoDialogContent.dialogO);
      todoScreenContentAH = ComposableLambdaKt.composableLambdaInstance(
              -1729326082, false, TodoDialogContent.dialogP);
      todoScreenContentAI = ComposableLambdaKt.composableLambdaInstance(
              391982660, false, new com.elnodor.presentation.feed.CloseIconComposable());
      todoScreenContentAJ = ComposableLambdaKt.composableLambdaInstance(
              1162024563, false, TodoContentBlocks.blockW);
      todoScreenContentAK = ComposableLambdaKt.composableLambdaInstance(
              -347967972, false, TodoContentBlocks.blockX);
      todoScreenContentAL = ComposableLambdaKt.composableLambdaInstance(
              1512681477, false, TodoContentBlocks.blockY);
      todoScreenContentAM = ComposableLambdaKt.composableLambdaInstance(
              -1279665785, false, FolderIconLambdaKt.getFolderIconLambda());
      todoScreenContentAN = ComposableLambdaKt.composableLambdaInstance(
              -1028475183, false, TodoDialogContent.dialogQ);
      todoScreenContentAO = ComposableLambdaKt.composableLambdaInstance(
              669311574, false, TodoDialogContent.dialogR);
   }
}
