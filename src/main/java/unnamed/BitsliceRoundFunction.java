/*
 * Runs a fixed, straight-line sequence of 1000 AND, OR, XOR and AND-NOT assignments over the
 * numbered fields of a shared CipherState, reading values left there by earlier code and writing
 * results back into the same fields. BitsliceRoundFunction receives the state at construction and
 * applies the sequence through the BlockTransform entry point; its byte arrays play no part, so
 * callers read results from the state. The fields take ~, so they are integral, and since every
 * operator is bitwise, each bit position is computed on its own with no carries or shifts between
 * positions. One field is often scratch in one stretch and a lasting result in another, so
 * statement order carries the meaning.
 */
package unnamed;

final class BitsliceRoundFunction implements BlockTransform
{

   /**
    * Cipher state.
    */
   private CipherState state;


   /**
    * Creates an instance of this round function.
    * @param   state        The cipher state
    */
   BitsliceRoundFunction(CipherState state)
   {
      // The state object is kept by reference, not copied, so each transform call mutates whatever
      // CipherState the caller handed in and any other holder of it sees the result.
      this.state = state;
   }


   /**
    * Applies the round function to the shared cipher state.
    * @param   input        The input data (not read)
    * @param   output       The output data (not written)
    */
   @Override
   public final void transform(byte[] input, byte[] output)
   {
      // Every intermediate lives in a CipherState field rather than a local, so a value written
      // here may be read hundreds of steps later, and moving a line past another that reads or
      // writes the same field changes the outcome. Fields read before this method first assigns
      // them, such as r02, r03, r05 and r06, carry in values from whatever ran before.
      state.r01 = state.r02 & ~state.r03;
      // r04 is read before it is written, so its incoming value is combined with r01, which here
      // holds r02 AND NOT r03; r01 is reused as scratch on the next line, and this r04 is consumed
      // when r06 is rebuilt further down.
      state.r04 = state.r01 ^ state.r04;
      state.r01 = state.r05 | state.r03;
      state.r01 = state.r06 ^ state.r01;
      state.r07 = state.r03 ^ state.r02;
      state.r08 = state.r07 ^ state.r05;
      state.r09 = state.r07 & ~state.r05;
      state.r10 = state.r03 & state.r02;
      // These two steps leave r11 equal to r10 AND r05, because r10 ^ (r10 & ~r05) clears exactly
      // the bits where r05 is 0: with r10 = 1100 and r05 = 1010, r10 & ~r05 = 0100 and 1100 ^ 0100
      // = 1000.
      state.r11 = state.r10 & ~state.r05;
      state.r11 = state.r10 ^ state.r11;
      // r12 and r13 both start as r05 | r10; r12 is XORed with r06 at once, while r13 keeps the
      // plain OR until it is combined with r72 further down.
      state.r12 = state.r05 | state.r10;
      state.r12 = state.r06 ^ state.r12;
      state.r13 = state.r05 | state.r10;
      state.r14 = state.r02 & ~state.r10;
      state.r15 = state.r05 | state.r14;
      state.r15 = state.r06 ^ state.r15;
      state.r16 = state.r10 & ~state.r05;
      state.r16 = state.r03 ^ state.r16;
      state.r17 = state.r10 & ~state.r05;
      state.r17 = state.r02 ^ state.r17;
      // r18, r20 and r22 are all read here before this method writes them, so this stretch folds
      // incoming values into new r18 and r20; r20 is rebuilt several times and its last form is
      // XORed into r24.
      state.r18 = state.r18 & ~state.r22;
      state.r18 = state.r19 ^ state.r18;
      state.r20 = state.r22 | state.r20;
      state.r20 = state.r21 ^ state.r20;
      state.r20 = state.r23 & ~state.r20;
      state.r20 = state.r18 ^ state.r20;
      // r24 now holds a result used as a mask by many later steps; it is changed again only near
      // the end of the method, after which a single further AND reads it.
      state.r24 = state.r20 ^ state.r24;
      state.r20 = state.r25 & state.r22;
      state.r20 = state.r26 ^ state.r20;
      // Each step XORs the previous result into the incoming value of the next field, chaining r27
      // into r28, r29 and r30; r30 is kept, while r29, r28 and r27 are overwritten as scratch
      // right after.
      state.r27 = state.r20 ^ state.r27;
      state.r28 = state.r27 ^ state.r28;
      state.r29 = state.r28 ^ state.r29;
      state.r30 = state.r29 ^ state.r30;
      state.r29 = state.r31 & ~state.r30;
      state.r28 = state.r30 | state.r31;
      // Together these give r30 AND NOT r31: OR-ing in r31 and then XOR-ing with r31 strips every
      // bit of r31. With r30 = 1100 and r31 = 1010, the OR is 1110 and 1110 ^ 1010 = 0100.
      state.r27 = state.r30 | state.r31;
      state.r27 = state.r31 ^ state.r27;
      state.r27 = state.r32 & ~state.r27;
      state.r27 = state.r27 & ~state.r33;
      state.r34 = state.r30 | state.r34;
      state.r35 = state.r35 & ~state.r22;
      state.r35 = state.r36 ^ state.r35;
      state.r37 = state.r35 ^ state.r37;
      state.r38 = state.r37 ^ state.r38;
      // r37 is replaced by r38 AND r39 only after its incoming-folded value was used to build r38,
      // so the two preceding steps must stay ahead of this one.
      state.r37 = state.r38 & state.r39;
      state.r40 = state.r37 ^ state.r40;
      state.r40 = state.r40 | state.r41;
      state.r40 = state.r38 ^ state.r40;
      state.r35 = state.r32 & state.r37;
      state.r35 = state.r37 ^ state.r35;
      state.r42 = state.r35 ^ state.r42;
      state.r42 = state.r30 | state.r42;
      // r36 and r20 both get r32 AND NOT r35 next; r36 keeps that value until it is combined with
      // r50 below, while r20 is narrowed by r41 at once.
      state.r35 = state.r39 & ~state.r37;
      state.r36 = state.r32 & ~state.r35;
      state.r20 = state.r32 & ~state.r35;
      state.r20 = state.r41 & ~state.r20;
      // r18 is reused for r35 ^ r32, which is read twice later when r36 is rebuilt.
      state.r18 = state.r35 ^ state.r32;
      state.r21 = state.r39 & ~state.r38;
      state.r21 = state.r32 & state.r21;
      state.r19 = state.r41 & ~state.r21;
      state.r43 = state.r38 ^ state.r43;
      state.r44 = state.r43 | state.r41;
      state.r44 = state.r30 | state.r44;
      state.r44 = state.r43 ^ state.r44;
      state.r44 = state.r45 | state.r44;
      // This overwrites r43 with r32 AND r38 only after the incoming-folded r43 has been consumed
      // in building r44.
      state.r43 = state.r32 & state.r38;
      state.r46 = state.r43 & ~state.r41;
      state.r47 = state.r38 & ~state.r39;
      state.r48 = state.r47 ^ state.r48;
      state.r47 = state.r41 & state.r48;
      state.r47 = state.r30 | state.r47;
      state.r49 = state.r38 | state.r39;
      state.r50 = state.r49 ^ state.r50;
      state.r20 = state.r50 ^ state.r20;
      state.r42 = state.r20 ^ state.r42;
      state.r19 = state.r49 ^ state.r19;
      state.r19 = state.r19 & ~state.r30;
      state.r20 = state.r41 & ~state.r38;
      state.r50 = state.r38 ^ state.r39;
      state.r51 = state.r32 & state.r50;
      state.r51 = state.r35 ^ state.r51;
      state.r51 = state.r41 & ~state.r51;
      state.r51 = state.r43 ^ state.r51;
      state.r51 = state.r51 & ~state.r30;
      state.r51 = state.r46 ^ state.r51;
      state.r51 = state.r45 | state.r51;
      state.r51 = state.r42 ^ state.r51;
      state.r52 = state.r51 ^ state.r52;
      state.r53 = state.r50 ^ state.r53;
      // r53 ends as r50 XOR its incoming value XOR r41; since XOR is order-free, the three can be
      // regrouped without changing the result.
      state.r53 = state.r53 ^ state.r41;
      state.r36 = state.r50 ^ state.r36;
      state.r36 = state.r36 & ~state.r41;
      state.r36 = state.r18 ^ state.r36;
      state.r34 = state.r36 ^ state.r34;
      state.r36 = state.r41 & state.r50;
      state.r36 = state.r18 ^ state.r36;
      state.r19 = state.r36 ^ state.r19;
      state.r36 = state.r32 & state.r50;
      state.r36 = state.r37 ^ state.r36;
      state.r36 = state.r36 | state.r41;
      state.r36 = state.r48 ^ state.r36;
      state.r47 = state.r36 ^ state.r47;
      // Clearing the bits where r45 is set before XOR-ing in r34 makes r45 a selector: where a bit
      // of r45 is 1 the result bit is just r34's, elsewhere it is r34 XOR r47.
      state.r47 = state.r47 & ~state.r45;
      state.r47 = state.r34 ^ state.r47;
      // r54 receives this stretch's result and is used below as a mask and selector for many
      // values built from r109, r93 and r134.
      state.r54 = state.r47 ^ state.r54;
      state.r47 = state.r32 & ~state.r50;
      state.r47 = state.r49 ^ state.r47;
      state.r47 = state.r47 | state.r41;
      state.r47 = state.r21 ^ state.r47;
      state.r47 = state.r47 & ~state.r30;
      state.r47 = state.r53 ^ state.r47;
      state.r44 = state.r47 ^ state.r44;
      state.r55 = state.r44 ^ state.r55;
      state.r56 = state.r50 ^ state.r56;
      state.r20 = state.r56 ^ state.r20;
      state.r20 = state.r30 | state.r20;
      state.r20 = state.r40 ^ state.r20;
      state.r20 = state.r20 | state.r45;
      state.r20 = state.r19 ^ state.r20;
      state.r57 = state.r20 ^ state.r57;
      // r20 is set to r58 | r57 and then left untouched through the whole middle of the method; it
      // is next read when it is XORed with r59.
      state.r20 = state.r58 | state.r57;
      state.r59 = state.r60 | state.r59;
      state.r59 = state.r61 ^ state.r59;
      // r62 is built from the incoming r59, r60, r61 and r62 and then masks several incoming
      // fields in pairs (r63 with r64, r65 with r66, and so on); it stays unchanged until those
      // uses and its XOR into r04 are done.
      state.r62 = state.r59 ^ state.r62;
      state.r63 = state.r63 & state.r62;
      state.r63 = state.r64 ^ state.r63;
      state.r65 = state.r62 & ~state.r65;
      state.r65 = state.r66 ^ state.r65;
      state.r65 = state.r65 & ~state.r67;
      state.r68 = state.r62 & ~state.r68;
      state.r68 = state.r69 ^ state.r68;
      state.r70 = state.r62 & ~state.r70;
      state.r70 = state.r71 ^ state.r70;
      state.r70 = state.r67 | state.r70;
      state.r70 = state.r63 ^ state.r70;
      // r72 is one of the main results of this stretch and is read in many masks below; it is
      // updated once more much later, and every read before that update sees this value.
      state.r72 = state.r70 ^ state.r72;
      // r06 still holds the value it came in with; it is read that way here and once more below
      // before being overwritten, so both reads must stay ahead of that write.
      state.r70 = state.r72 | state.r06;
      state.r70 = state.r73 ^ state.r70;
      state.r70 = state.r24 & ~state.r70;
      // r08 at this point holds r03 ^ r02 ^ r05 from the opening steps; XOR-ing in r72 extends
      // that parity.
      state.r08 = state.r08 ^ state.r72;
      state.r73 = state.r72 & ~state.r74;
      state.r73 = state.r11 ^ state.r73;
      state.r63 = state.r73 & state.r24;
      state.r63 = state.r73 ^ state.r63;
      state.r63 = state.r75 & ~state.r63;
      state.r13 = state.r72 | state.r13;
      state.r13 = state.r09 ^ state.r13;
      state.r13 = state.r24 & state.r13;
      state.r12 = state.r12 & ~state.r72;
      state.r12 = state.r76 ^ state.r12;
      state.r12 = state.r24 & ~state.r12;
      // r01's earlier value was consumed in building r12 and r70 above, so it can be reused here
      // for r72 AND NOT r01 combined with r74.
      state.r01 = state.r72 & ~state.r01;
      state.r01 = state.r74 ^ state.r01;
      state.r12 = state.r01 ^ state.r12;
      state.r77 = state.r77 & ~state.r72;
      state.r77 = state.r05 ^ state.r77;
      state.r70 = state.r77 ^ state.r70;
      state.r70 = state.r75 & state.r70;
      state.r11 = state.r11 & ~state.r72;
      state.r11 = state.r10 ^ state.r11;
      state.r11 = state.r24 & ~state.r11;
      state.r11 = state.r08 ^ state.r11;
      state.r70 = state.r11 ^ state.r70;
      state.r26 = state.r70 ^ state.r26;
      // r70, r11 and r77 all receive r78 | r26 here; each is then developed separately further
      // down.
      state.r70 = state.r78 | state.r26;
      state.r11 = state.r78 | state.r26;
      state.r08 = state.r78 & ~state.r26;
      state.r77 = state.r78 | state.r26;
      // Leaves r01 equal to r26 AND NOT r78: OR-ing in r78 and XOR-ing with r78 removes r78's
      // bits. With r26 = 1100 and r78 = 1010 this gives 1110 ^ 1010 = 0100.
      state.r01 = state.r26 | state.r78;
      state.r01 = state.r78 ^ state.r01;
      state.r06 = state.r72 | state.r06;
      state.r06 = state.r04 ^ state.r06;
      state.r15 = state.r72 | state.r15;
      state.r15 = state.r74 ^ state.r15;
      state.r13 = state.r15 ^ state.r13;
      state.r15 = state.r79 & ~state.r72;
      state.r74 = state.r74 & ~state.r72;
      state.r74 = state.r16 ^ state.r74;
      state.r16 = state.r72 | state.r80;
      // The r04 built at the start has already fed r06, so r04 is free for reuse; it and r76 both
      // start as r79 AND (r72 OR r80), and r16 is then narrowed to r72 AND NOT r80.
      state.r04 = state.r79 & state.r16;
      state.r76 = state.r79 & state.r16;
      state.r16 = state.r16 & ~state.r80;
      state.r04 = state.r16 ^ state.r04;
      state.r04 = state.r02 & ~state.r04;
      state.r16 = state.r79 & ~state.r72;
      state.r73 = state.r79 & state.r72;
      state.r71 = state.r80 & ~state.r72;
      state.r76 = state.r71 ^ state.r76;
      state.r81 = state.r76 ^ state.r81;
      state.r81 = state.r82 & state.r81;
      state.r71 = state.r79 & state.r71;
      state.r71 = state.r80 ^ state.r71;
      state.r76 = state.r72 & state.r80;
      state.r73 = state.r76 ^ state.r73;
      state.r73 = state.r02 & ~state.r73;
      state.r73 = state.r71 ^ state.r73;
      state.r69 = state.r79 & state.r76;
      state.r69 = state.r02 & ~state.r69;
      state.r69 = state.r83 ^ state.r69;
      state.r81 = state.r69 ^ state.r81;
      // r81 is split two ways against r84: r69 takes the OR and r81 keeps the AND; both are
      // combined with r66 a few steps later.
      state.r69 = state.r81 | state.r84;
      state.r81 = state.r84 & state.r81;
      state.r83 = state.r79 & ~state.r76;
      state.r83 = state.r02 & ~state.r83;
      state.r66 = state.r79 & ~state.r76;
      state.r66 = state.r72 ^ state.r66;
      state.r85 = state.r66 ^ state.r85;
      state.r85 = state.r82 & ~state.r85;
      state.r16 = state.r76 ^ state.r16;
      state.r66 = state.r02 & state.r16;
      state.r66 = state.r71 ^ state.r66;
      state.r66 = state.r82 & ~state.r66;
      state.r16 = state.r02 & state.r16;
      state.r76 = state.r80 & ~state.r76;
      state.r15 = state.r76 ^ state.r15;
      state.r16 = state.r15 ^ state.r16;
      state.r16 = state.r82 & ~state.r16;
      state.r16 = state.r73 ^ state.r16;
      state.r76 = state.r79 & ~state.r76;
      state.r76 = state.r72 ^ state.r76;
      state.r04 = state.r76 ^ state.r04;
      state.r85 = state.r04 ^ state.r85;
      state.r04 = state.r85 | state.r84;
      state.r04 = state.r16 ^ state.r04;
      // From here on r04 is not assigned again, so every later mask that reads r04 sees exactly
      // this value.
      state.r04 = state.r04 ^ state.r62;
      state.r77 = state.r04 & ~state.r77;
      state.r85 = state.r84 & state.r85;
      state.r85 = state.r16 ^ state.r85;
      // r22 was read in its incoming form in the opening steps; this is its only assignment, so
      // all later reads use the new value.
      state.r22 = state.r85 ^ state.r22;
      state.r85 = state.r01 & ~state.r22;
      state.r83 = state.r76 ^ state.r83;
      state.r66 = state.r83 ^ state.r66;
      state.r81 = state.r66 ^ state.r81;
      state.r86 = state.r81 ^ state.r86;
      state.r69 = state.r66 ^ state.r69;
      state.r87 = state.r69 ^ state.r87;
      // These leave r69 equal to r54 OR r87: r87 AND NOT r54 never shares a set bit with r54, so
      // XOR acts as OR. With r54 = 1100 and r87 = 1010, the first step gives 0010 and 1100 ^ 0010
      // = 1110.
      state.r69 = state.r87 & ~state.r54;
      state.r69 = state.r54 ^ state.r69;
      state.r66 = state.r87 & state.r54;
      state.r07 = state.r72 | state.r07;
      state.r07 = state.r17 ^ state.r07;
      state.r07 = state.r24 & ~state.r07;
      state.r07 = state.r74 ^ state.r07;
      state.r63 = state.r07 ^ state.r63;
      state.r88 = state.r63 ^ state.r88;
      state.r89 = state.r72 | state.r89;
      state.r89 = state.r09 ^ state.r89;
      state.r89 = state.r24 & ~state.r89;
      state.r89 = state.r14 ^ state.r89;
      state.r89 = state.r75 & ~state.r89;
      state.r89 = state.r13 ^ state.r89;
      state.r90 = state.r89 ^ state.r90;
      // The next steps form the two-input combinations of r90 and r91: AND, AND-NOT in both
      // directions, XOR and OR. r13 comes out as r91 AND NOT r90, the same as r63, and r81 = (r91
      // | r90) & ~r91 equals r14.
      state.r89 = state.r90 & state.r91;
      state.r13 = state.r91 & ~state.r89;
      state.r14 = state.r90 & ~state.r91;
      state.r09 = state.r14 & ~state.r57;
      state.r63 = state.r91 & ~state.r90;
      state.r07 = state.r57 & state.r63;
      state.r74 = state.r90 ^ state.r91;
      state.r17 = state.r91 | state.r90;
      state.r81 = state.r17 & ~state.r91;
      state.r10 = state.r72 | state.r10;
      state.r10 = state.r92 ^ state.r10;
      state.r10 = state.r10 & state.r24;
      state.r10 = state.r06 ^ state.r10;
      state.r10 = state.r10 & state.r75;
      state.r10 = state.r12 ^ state.r10;
      state.r93 = state.r10 ^ state.r93;
      // A second group of incoming fields is masked by r62 and merged with a partner field, the
      // same pattern as above.
      state.r94 = state.r62 & ~state.r94;
      state.r94 = state.r95 ^ state.r94;
      state.r94 = state.r67 | state.r94;
      state.r96 = state.r62 & state.r96;
      state.r96 = state.r97 ^ state.r96;
      state.r65 = state.r96 ^ state.r65;
      state.r98 = state.r65 ^ state.r98;
      // r65 is reused for r98 ^ r99; its earlier contents were consumed above.
      state.r65 = state.r98 ^ state.r99;
      state.r96 = state.r65 & state.r100;
      state.r96 = state.r101 ^ state.r96;
      state.r102 = state.r96 ^ state.r102;
      state.r96 = state.r98 & ~state.r75;
      state.r101 = state.r75 | state.r96;
      state.r101 = state.r101 & ~state.r99;
      // These leave r97 equal to r96 AND r99, since XOR-ing r96 with the part of r96 outside r99
      // leaves only the part inside it.
      state.r97 = state.r96 & ~state.r99;
      state.r97 = state.r96 ^ state.r97;
      state.r97 = state.r97 & state.r100;
      state.r95 = state.r96 ^ state.r99;
      state.r95 = state.r100 & state.r95;
      state.r96 = state.r99 | state.r96;
      state.r10 = state.r98 ^ state.r75;
      state.r103 = state.r10 ^ state.r103;
      state.r12 = state.r98 & ~state.r99;
      state.r104 = state.r12 ^ state.r104;
      state.r104 = state.r104 & ~state.r105;
      state.r12 = state.r98 & ~state.r99;
      state.r12 = state.r10 ^ state.r12;
      state.r12 = state.r12 & state.r100;
      state.r12 = state.r101 ^ state.r12;
      state.r12 = state.r105 | state.r12;
      state.r101 = state.r98 | state.r75;
      state.r06 = state.r100 & ~state.r101;
      state.r06 = state.r65 ^ state.r06;
      state.r106 = state.r06 ^ state.r106;
      state.r101 = state.r99 | state.r101;
      state.r101 = state.r98 ^ state.r101;
      state.r06 = state.r75 & ~state.r98;
      state.r65 = state.r75 & ~state.r06;
      state.r65 = state.r99 | state.r65;
      state.r65 = state.r06 ^ state.r65;
      state.r65 = state.r100 & state.r65;
      state.r65 = state.r10 ^ state.r65;
      state.r107 = state.r65 ^ state.r107;
      state.r108 = state.r06 ^ state.r108;
      state.r108 = state.r108 & ~state.r105;
      state.r108 = state.r97 ^ state.r108;
      state.r108 = state.r24 & ~state.r108;
      state.r108 = state.r106 ^ state.r108;
      state.r109 = state.r108 ^ state.r109;
      // r108 becomes r109 AND NOT r93, so r106 = r109 & ~r108 works out to r109 AND r93, the same
      // value r65 gets two steps later; likewise r76 below equals r93 OR r109, the same as r92.
      state.r108 = state.r109 & ~state.r93;
      state.r106 = state.r109 & ~state.r108;
      state.r97 = state.r54 | state.r109;
      state.r65 = state.r109 & state.r93;
      state.r10 = state.r65 & state.r54;
      state.r92 = state.r93 | state.r109;
      state.r83 = state.r93 & ~state.r109;
      state.r76 = state.r83 | state.r109;
      state.r16 = state.r93 ^ state.r109;
      state.r73 = state.r54 | state.r16;
      state.r06 = state.r99 | state.r06;
      state.r95 = state.r06 ^ state.r95;
      state.r110 = state.r95 ^ state.r110;
      state.r110 = state.r24 & state.r110;
      state.r110 = state.r107 ^ state.r110;
      // r23 is updated here; it was read in its incoming form in the opening steps, so those reads
      // must stay before this one.
      state.r23 = state.r110 ^ state.r23;
      state.r110 = state.r98 & state.r75;
      state.r96 = state.r110 ^ state.r96;
      state.r96 = state.r100 | state.r96;
      state.r96 = state.r111 ^ state.r96;
      state.r112 = state.r96 ^ state.r112;
      state.r112 = state.r112 & state.r24;
      state.r112 = state.r102 ^ state.r112;
      // r113 is the next main result; the steps after it form its combinations with r58 and r57,
      // where r107 and r111 come out equal and r95 is r58 AND NOT r113.
      state.r113 = state.r112 ^ state.r113;
      state.r112 = state.r113 | state.r58;
      state.r112 = state.r57 & ~state.r112;
      state.r102 = state.r113 | state.r57;
      state.r96 = state.r113 | state.r58;
      state.r111 = state.r58 & ~state.r113;
      state.r107 = state.r111 & ~state.r57;
      state.r111 = state.r111 & ~state.r57;
      state.r95 = state.r58 & ~state.r113;
      state.r110 = state.r110 & ~state.r99;
      state.r06 = state.r110 & state.r100;
      state.r06 = state.r103 ^ state.r06;
      state.r104 = state.r06 ^ state.r104;
      state.r104 = state.r24 & ~state.r104;
      state.r110 = state.r100 & ~state.r110;
      state.r110 = state.r101 ^ state.r110;
      state.r12 = state.r110 ^ state.r12;
      state.r104 = state.r12 ^ state.r104;
      state.r114 = state.r104 ^ state.r114;
      state.r104 = state.r114 & ~state.r54;
      // A third group of incoming fields is masked by r62 and merged with a partner, leading to
      // r117.
      state.r115 = state.r62 & ~state.r115;
      state.r115 = state.r116 ^ state.r115;
      state.r94 = state.r115 ^ state.r94;
      state.r117 = state.r94 ^ state.r117;
      state.r94 = state.r41 & ~state.r117;
      state.r94 = state.r118 ^ state.r94;
      state.r94 = state.r94 & ~state.r119;
      state.r120 = state.r117 | state.r120;
      state.r120 = state.r121 ^ state.r120;
      state.r120 = state.r120 ^ state.r119;
      state.r115 = state.r122 & ~state.r117;
      state.r115 = state.r123 ^ state.r115;
      state.r116 = state.r117 | state.r121;
      state.r116 = state.r41 ^ state.r116;
      state.r124 = state.r116 ^ state.r124;
      state.r116 = state.r125 & ~state.r117;
      state.r116 = state.r122 ^ state.r116;
      state.r116 = state.r116 & state.r119;
      state.r12 = state.r117 | state.r125;
      state.r12 = state.r121 ^ state.r12;
      state.r12 = state.r119 | state.r12;
      state.r110 = state.r117 | state.r125;
      state.r101 = state.r123 ^ state.r117;
      state.r101 = state.r119 & ~state.r101;
      state.r101 = state.r110 ^ state.r101;
      state.r101 = state.r38 | state.r101;
      state.r110 = state.r41 & ~state.r117;
      state.r110 = state.r119 | state.r110;
      // These leave r06 equal to r118 AND r117, by the same XOR-with-complement step as above.
      state.r06 = state.r118 & ~state.r117;
      state.r06 = state.r118 ^ state.r06;
      state.r126 = state.r06 ^ state.r126;
      state.r126 = state.r38 | state.r126;
      state.r94 = state.r06 ^ state.r94;
      state.r94 = state.r38 | state.r94;
      state.r116 = state.r06 ^ state.r116;
      state.r116 = state.r116 & ~state.r38;
      state.r116 = state.r117 ^ state.r116;
      state.r116 = state.r127 & ~state.r116;
      state.r128 = state.r06 ^ state.r128;
      state.r06 = state.r119 | state.r117;
      state.r101 = state.r06 ^ state.r101;
      state.r101 = state.r127 & ~state.r101;
      state.r06 = state.r123 & ~state.r117;
      state.r06 = state.r125 ^ state.r06;
      state.r06 = state.r06 & state.r119;
      state.r06 = state.r125 ^ state.r06;
      state.r06 = state.r38 | state.r06;
      state.r103 = state.r117 | state.r121;
      // r118 is narrowed in place only after the steps above have read its incoming value, so this
      // must stay after them.
      state.r118 = state.r118 & ~state.r117;
      state.r118 = state.r122 ^ state.r118;
      state.r129 = state.r118 ^ state.r129;
      state.r129 = state.r129 & ~state.r38;
      state.r129 = state.r120 ^ state.r129;
      state.r120 = state.r130 & ~state.r117;
      state.r120 = state.r41 ^ state.r120;
      state.r120 = state.r120 & state.r119;
      state.r120 = state.r103 ^ state.r120;
      state.r126 = state.r120 ^ state.r126;
      state.r123 = state.r123 & ~state.r117;
      state.r123 = state.r121 ^ state.r123;
      state.r121 = state.r119 & ~state.r123;
      state.r121 = state.r115 ^ state.r121;
      state.r06 = state.r121 ^ state.r06;
      state.r101 = state.r06 ^ state.r101;
      state.r131 = state.r101 ^ state.r131;
      state.r110 = state.r123 ^ state.r110;
      state.r94 = state.r110 ^ state.r94;
      state.r116 = state.r94 ^ state.r116;
      state.r132 = state.r116 ^ state.r132;
      state.r133 = state.r117 | state.r133;
      state.r133 = state.r130 ^ state.r133;
      state.r12 = state.r133 ^ state.r12;
      state.r12 = state.r12 & ~state.r38;
      state.r12 = state.r128 ^ state.r12;
      state.r12 = state.r127 & ~state.r12;
      state.r12 = state.r126 ^ state.r12;
      // r134 is the main result of this block; the steps below form its many combinations with
      // r26, r78, r04, r109 and r54.
      state.r134 = state.r12 ^ state.r134;
      state.r12 = state.r26 | state.r134;
      state.r70 = state.r12 ^ state.r70;
      state.r77 = state.r70 ^ state.r77;
      state.r77 = state.r109 & ~state.r77;
      state.r12 = state.r78 | state.r12;
      state.r12 = state.r04 | state.r12;
      state.r76 = state.r134 & state.r76;
      state.r76 = state.r109 ^ state.r76;
      state.r126 = state.r78 | state.r134;
      state.r128 = state.r134 & state.r83;
      state.r130 = state.r26 ^ state.r134;
      state.r116 = state.r04 | state.r130;
      state.r94 = state.r130 & ~state.r78;
      state.r94 = state.r26 ^ state.r94;
      state.r110 = state.r130 ^ state.r78;
      state.r123 = state.r130 & ~state.r78;
      state.r101 = state.r134 & state.r109;
      state.r101 = state.r54 | state.r101;
      state.r101 = state.r76 ^ state.r101;
      state.r76 = state.r26 & ~state.r134;
      state.r06 = state.r76 & ~state.r78;
      state.r06 = state.r06 & ~state.r04;
      state.r12 = state.r76 ^ state.r12;
      state.r12 = state.r109 & ~state.r12;
      state.r121 = state.r76 | state.r134;
      state.r115 = state.r121 ^ state.r78;
      state.r06 = state.r115 ^ state.r06;
      state.r76 = state.r76 & ~state.r04;
      state.r76 = state.r70 ^ state.r76;
      state.r76 = state.r109 & state.r76;
      state.r76 = state.r06 ^ state.r76;
      state.r06 = state.r134 & state.r26;
      state.r70 = state.r06 & ~state.r04;
      state.r70 = state.r94 ^ state.r70;
      state.r70 = state.r109 & ~state.r70;
      // These leave r115 equal to r06 AND r78, where r06 is r134 AND r26.
      state.r115 = state.r06 & ~state.r78;
      state.r115 = state.r06 ^ state.r115;
      state.r116 = state.r115 ^ state.r116;
      state.r116 = state.r109 & ~state.r116;
      state.r115 = state.r115 & ~state.r04;
      state.r115 = state.r126 ^ state.r115;
      state.r70 = state.r115 ^ state.r70;
      state.r06 = state.r04 | state.r06;
      state.r06 = state.r110 ^ state.r06;
      state.r12 = state.r06 ^ state.r12;
      state.r06 = state.r16 ^ state.r134;
      state.r110 = state.r134 & ~state.r83;
      state.r110 = state.r65 ^ state.r110;
      state.r115 = state.r134 & state.r65;
      state.r73 = state.r115 ^ state.r73;
      state.r115 = state.r134 & ~state.r78;
      state.r11 = state.r134 ^ state.r11;
      state.r126 = state.r04 & ~state.r11;
      state.r126 = state.r94 ^ state.r126;
      state.r116 = state.r126 ^ state.r116;
      // r126 comes out as r16 OR r134: r134 AND NOT r16 never overlaps r16, so XOR acts as OR.
      state.r126 = state.r134 & ~state.r16;
      state.r126 = state.r16 ^ state.r126;
      state.r92 = state.r134 & ~state.r92;
      state.r92 = state.r83 ^ state.r92;
      state.r94 = state.r134 & ~state.r26;
      state.r120 = state.r134 & ~state.r94;
      state.r103 = state.r78 | state.r120;
      state.r103 = state.r130 ^ state.r103;
      state.r103 = state.r103 & ~state.r04;
      state.r103 = state.r11 ^ state.r103;
      state.r77 = state.r103 ^ state.r77;
      state.r123 = state.r120 ^ state.r123;
      state.r115 = state.r120 ^ state.r115;
      // These leave r120 equal to r94 AND r78, and the next two leave r11 equal to r78 AND NOT
      // r94, where r94 is r134 AND NOT r26.
      state.r120 = state.r94 & ~state.r78;
      state.r120 = state.r94 ^ state.r120;
      state.r103 = state.r109 & ~state.r120;
      state.r11 = state.r78 | state.r94;
      state.r11 = state.r94 ^ state.r11;
      state.r11 = state.r04 & ~state.r11;
      state.r11 = state.r130 ^ state.r11;
      state.r103 = state.r11 ^ state.r103;
      state.r11 = state.r04 | state.r94;
      state.r11 = state.r115 ^ state.r11;
      state.r11 = state.r109 & state.r11;
      state.r11 = state.r120 ^ state.r11;
      state.r94 = state.r78 | state.r94;
      state.r94 = state.r121 ^ state.r94;
      state.r94 = state.r04 | state.r94;
      state.r94 = state.r123 ^ state.r94;
      state.r94 = state.r94 ^ state.r109;
      state.r123 = state.r134 & ~state.r108;
      state.r123 = state.r106 ^ state.r123;
      // r121 and r123 both start as r54 | r123; r121 is then XORed with r92 while r123 is XORed
      // with r108.
      state.r121 = state.r54 | state.r123;
      state.r121 = state.r92 ^ state.r121;
      state.r123 = state.r54 | state.r123;
      state.r123 = state.r108 ^ state.r123;
      state.r92 = state.r134 & ~state.r109;
      state.r92 = state.r83 ^ state.r92;
      state.r92 = state.r54 | state.r92;
      state.r92 = state.r110 ^ state.r92;
      state.r106 = state.r134 & ~state.r106;
      state.r106 = state.r16 ^ state.r106;
      state.r106 = state.r54 | state.r106;
      state.r106 = state.r128 ^ state.r106;
      // r128 comes out as r109 OR r134, by the same non-overlapping XOR as above.
      state.r128 = state.r134 & ~state.r109;
      state.r128 = state.r109 ^ state.r128;
      state.r16 = state.r128 & ~state.r54;
      state.r16 = state.r134 ^ state.r16;
      state.r128 = state.r54 | state.r128;
      state.r108 = state.r134 & state.r108;
      state.r108 = state.r109 ^ state.r108;
      state.r128 = state.r108 ^ state.r128;
      state.r110 = state.r54 | state.r108;
      state.r110 = state.r06 ^ state.r110;
      state.r83 = state.r134 & ~state.r109;
      state.r83 = state.r54 | state.r83;
      state.r83 = state.r126 ^ state.r83;
      state.r65 = state.r134 & state.r65;
      state.r65 = state.r93 ^ state.r65;
      state.r65 = state.r54 & state.r65;
      state.r65 = state.r06 ^ state.r65;
      // r133's value from the earlier block is still intact here and is folded into r135 before
      // r133 is reused below.
      state.r135 = state.r133 ^ state.r135;
      state.r135 = state.r38 | state.r135;
      state.r135 = state.r124 ^ state.r135;
      state.r135 = state.r135 & state.r127;
      state.r135 = state.r129 ^ state.r135;
      state.r136 = state.r135 ^ state.r136;
      state.r135 = state.r136 & ~state.r58;
      state.r129 = state.r58 & ~state.r136;
      // These leave r124 equal to r129 AND r113, with r129 at this point being r58 AND NOT r136.
      state.r124 = state.r129 & ~state.r113;
      state.r124 = state.r129 ^ state.r124;
      state.r124 = state.r124 & ~state.r57;
      state.r129 = state.r129 & ~state.r113;
      state.r129 = state.r135 ^ state.r129;
      // r133 and r129 both become r129 AND NOT r57 here; r133's earlier value was consumed above.
      state.r133 = state.r129 & ~state.r57;
      state.r129 = state.r129 & ~state.r57;
      state.r06 = state.r136 ^ state.r58;
      state.r126 = state.r06 & ~state.r113;
      state.r120 = state.r136 & state.r58;
      state.r115 = state.r58 & ~state.r120;
      state.r102 = state.r115 ^ state.r102;
      state.r130 = state.r113 | state.r115;
      state.r130 = state.r135 ^ state.r130;
      state.r130 = state.r130 ^ state.r57;
      state.r96 = state.r115 ^ state.r96;
      state.r118 = state.r96 & ~state.r57;
      state.r129 = state.r96 ^ state.r129;
      state.r95 = state.r120 ^ state.r95;
      state.r107 = state.r95 ^ state.r107;
      state.r122 = state.r120 & ~state.r113;
      state.r122 = state.r122 & ~state.r57;
      state.r122 = state.r115 ^ state.r122;
      state.r115 = state.r113 | state.r120;
      state.r15 = state.r58 | state.r136;
      state.r71 = state.r15 & ~state.r113;
      // These leave r64 equal to r113 AND NOT r15, with r15 being r58 OR r136.
      state.r64 = state.r113 | state.r15;
      state.r64 = state.r15 ^ state.r64;
      state.r64 = state.r64 ^ state.r57;
      state.r59 = state.r113 | state.r15;
      state.r59 = state.r135 ^ state.r59;
      state.r20 = state.r59 ^ state.r20;
      state.r59 = state.r15 & ~state.r113;
      state.r59 = state.r120 ^ state.r59;
      state.r59 = state.r59 & ~state.r57;
      state.r135 = state.r15 & ~state.r58;
      state.r133 = state.r135 ^ state.r133;
      state.r126 = state.r135 ^ state.r126;
      state.r111 = state.r126 ^ state.r111;
      state.r126 = state.r57 & ~state.r126;
      state.r126 = state.r96 ^ state.r126;
      state.r96 = state.r113 | state.r135;
      state.r96 = state.r120 ^ state.r96;
      state.r118 = state.r96 ^ state.r118;
      state.r71 = state.r135 ^ state.r71;
      state.r71 = state.r57 | state.r71;
      state.r71 = state.r95 ^ state.r71;
      state.r15 = state.r113 | state.r15;
      state.r15 = state.r06 ^ state.r15;
      state.r59 = state.r15 ^ state.r59;
      // r62 is replaced only after its last use as a mask and its XOR into r04; from here on r62
      // is scratch.
      state.r62 = state.r137 & state.r62;
      state.r62 = state.r138 ^ state.r62;
      state.r67 = state.r62 | state.r67;
      state.r67 = state.r68 ^ state.r67;
      // r139 is the next main result; the steps below pair it with r31, r30, r32 and r33, for
      // example r68 = r31 AND NOT r139.
      state.r139 = state.r67 ^ state.r139;
      state.r67 = state.r31 & state.r139;
      state.r68 = state.r31 & ~state.r67;
      state.r68 = state.r30 | state.r68;
      state.r68 = state.r32 & state.r68;
      state.r28 = state.r67 ^ state.r28;
      state.r28 = state.r32 & ~state.r28;
      state.r27 = state.r28 ^ state.r27;
      state.r27 = state.r140 | state.r27;
      // These leave r28 equal to r67 AND r30; r67 and r28 then split that value by r32 into the
      // AND and AND-NOT parts.
      state.r28 = state.r67 & ~state.r30;
      state.r28 = state.r67 ^ state.r28;
      state.r67 = state.r32 & state.r28;
      state.r28 = state.r32 & ~state.r28;
      state.r62 = state.r139 ^ state.r31;
      state.r138 = state.r30 | state.r62;
      // r137 comes out as r30 AND NOT r62, and the next pair leaves r15 as r62 AND r30, where r62
      // here is r139 XOR r31.
      state.r137 = state.r30 | state.r62;
      state.r137 = state.r62 ^ state.r137;
      state.r137 = state.r32 & ~state.r137;
      state.r15 = state.r62 & ~state.r30;
      state.r15 = state.r62 ^ state.r15;
      state.r67 = state.r15 ^ state.r67;
      state.r68 = state.r15 ^ state.r68;
      state.r29 = state.r62 ^ state.r29;
      state.r137 = state.r29 ^ state.r137;
      state.r137 = state.r33 | state.r137;
      state.r137 = state.r68 ^ state.r137;
      state.r137 = state.r140 | state.r137;
      state.r68 = state.r32 & state.r29;
      state.r29 = state.r29 & ~state.r32;
      state.r62 = state.r30 | state.r62;
      state.r62 = state.r139 ^ state.r62;
      state.r15 = state.r139 & ~state.r31;
      state.r15 = state.r15 ^ state.r30;
      state.r29 = state.r15 ^ state.r29;
      state.r06 = state.r30 | state.r139;
      state.r06 = state.r32 & ~state.r06;
      state.r06 = state.r62 ^ state.r06;
      state.r06 = state.r06 & ~state.r33;
      state.r62 = state.r139 | state.r31;
      state.r95 = state.r32 & state.r62;
      state.r95 = state.r15 ^ state.r95;
      state.r06 = state.r95 ^ state.r06;
      state.r62 = state.r62 & ~state.r31;
      state.r68 = state.r62 ^ state.r68;
      state.r68 = state.r33 | state.r68;
      state.r68 = state.r67 ^ state.r68;
      state.r68 = state.r140 & state.r68;
      state.r141 = state.r139 | state.r141;
      state.r141 = state.r142 ^ state.r141;
      // r143 is the next main result and serves below as a mask for values prepared in the r113
      // and r136 blocks.
      state.r143 = state.r141 ^ state.r143;
      state.r141 = state.r132 | state.r143;
      state.r111 = state.r143 & ~state.r111;
      state.r111 = state.r129 ^ state.r111;
      state.r102 = state.r143 & state.r102;
      state.r102 = state.r124 ^ state.r102;
      state.r102 = state.r102 | state.r86;
      // r129 becomes r88 OR r143, the same value r133 gets a few steps later, and r122 below works
      // out to r88 AND r143, the same as r59.
      state.r124 = state.r143 & ~state.r88;
      state.r129 = state.r88 | state.r124;
      state.r112 = state.r143 & ~state.r112;
      state.r112 = state.r118 ^ state.r112;
      state.r115 = state.r143 & ~state.r115;
      state.r115 = state.r133 ^ state.r115;
      state.r115 = state.r86 | state.r115;
      state.r133 = state.r88 | state.r143;
      state.r122 = state.r143 & state.r122;
      state.r122 = state.r130 ^ state.r122;
      state.r102 = state.r122 ^ state.r102;
      // r41 is assigned here for the only time; every read above used its incoming value, and only
      // the final combinations with r38 see this one.
      state.r41 = state.r102 ^ state.r41;
      state.r59 = state.r143 & ~state.r59;
      state.r59 = state.r126 ^ state.r59;
      state.r115 = state.r59 ^ state.r115;
      state.r115 = state.r115 ^ state.r31;
      state.r59 = state.r143 & state.r88;
      state.r126 = state.r88 & ~state.r143;
      state.r102 = state.r132 & ~state.r126;
      state.r122 = state.r88 & ~state.r126;
      state.r20 = state.r143 & state.r20;
      state.r20 = state.r64 ^ state.r20;
      state.r20 = state.r86 | state.r20;
      state.r20 = state.r112 ^ state.r20;
      state.r105 = state.r20 ^ state.r105;
      state.r107 = state.r143 & state.r107;
      state.r107 = state.r71 ^ state.r107;
      state.r107 = state.r107 & ~state.r86;
      state.r107 = state.r111 ^ state.r107;
      state.r80 = state.r107 ^ state.r80;
      state.r107 = state.r143 ^ state.r88;
      state.r144 = state.r139 | state.r144;
      state.r144 = state.r145 ^ state.r144;
      state.r146 = state.r144 ^ state.r146;
      state.r144 = state.r139 & ~state.r30;
      state.r144 = state.r31 ^ state.r144;
      state.r28 = state.r144 ^ state.r28;
      // These leave r144 equal to r30 AND NOT r139, which is reused as a mask for r145 and again
      // when r123 is rebuilt.
      state.r144 = state.r30 | state.r139;
      state.r144 = state.r139 ^ state.r144;
      state.r145 = state.r32 & ~state.r144;
      state.r145 = state.r138 ^ state.r145;
      state.r145 = state.r33 | state.r145;
      state.r147 = state.r139 | state.r147;
      state.r147 = state.r148 ^ state.r147;
      state.r149 = state.r147 ^ state.r149;
      state.r101 = state.r149 & state.r101;
      state.r101 = state.r123 ^ state.r101;
      state.r101 = state.r87 & state.r101;
      state.r73 = state.r149 & state.r73;
      state.r73 = state.r106 ^ state.r73;
      state.r73 = state.r73 | state.r87;
      state.r108 = state.r149 & state.r108;
      state.r108 = state.r10 ^ state.r108;
      state.r108 = state.r87 | state.r108;
      state.r83 = state.r149 & state.r83;
      state.r83 = state.r121 ^ state.r83;
      state.r83 = state.r83 & ~state.r87;
      state.r128 = state.r149 & state.r128;
      state.r128 = state.r92 ^ state.r128;
      state.r108 = state.r128 ^ state.r108;
      // r39 is updated here, so the later pairings of r38 with r39 use this value rather than the
      // one read in the opening blocks.
      state.r39 = state.r108 ^ state.r39;
      state.r16 = state.r149 & ~state.r16;
      state.r16 = state.r110 ^ state.r16;
      state.r73 = state.r16 ^ state.r73;
      state.r127 = state.r73 ^ state.r127;
      // These leave r73 equal to r80 AND r127; r110, r108 and r128 then give the OR, XOR and
      // AND-NOT forms of the same pair.
      state.r73 = state.r80 & ~state.r127;
      state.r73 = state.r80 ^ state.r73;
      state.r110 = state.r127 | state.r80;
      state.r108 = state.r80 ^ state.r127;
      state.r128 = state.r80 & ~state.r127;
      state.r101 = state.r16 ^ state.r101;
      state.r100 = state.r101 ^ state.r100;
      state.r97 = state.r149 & state.r97;
      state.r97 = state.r65 ^ state.r97;
      state.r83 = state.r97 ^ state.r83;
      state.r82 = state.r83 ^ state.r82;
      state.r83 = state.r80 | state.r82;
      state.r97 = state.r80 & ~state.r82;
      state.r150 = state.r150 & ~state.r139;
      state.r150 = state.r151 ^ state.r150;
      state.r152 = state.r150 ^ state.r152;
      // Here r16 and r92 both come out as r152 OR r22, and r10 works out to r152 AND r22; r121 is
      // r152 AND NOT r22.
      state.r150 = state.r131 & state.r152;
      state.r151 = state.r22 ^ state.r152;
      state.r65 = state.r131 & state.r151;
      state.r101 = state.r22 & ~state.r152;
      state.r16 = state.r152 | state.r101;
      state.r92 = state.r22 | state.r152;
      state.r121 = state.r152 & ~state.r22;
      state.r10 = state.r152 & ~state.r121;
      state.r106 = state.r23 & ~state.r121;
      state.r123 = state.r139 & ~state.r30;
      state.r147 = state.r123 & ~state.r32;
      state.r147 = state.r33 | state.r147;
      state.r147 = state.r29 ^ state.r147;
      state.r27 = state.r147 ^ state.r27;
      state.r153 = state.r27 ^ state.r153;
      state.r11 = state.r153 & ~state.r11;
      state.r11 = state.r103 ^ state.r11;
      state.r98 = state.r11 ^ state.r98;
      // r11, r103 and r27 give r98 paired with r105 and r100: AND-NOT, OR and AND.
      state.r11 = state.r98 & ~state.r105;
      state.r103 = state.r100 | state.r98;
      state.r27 = state.r98 & state.r105;
      state.r76 = state.r153 & ~state.r76;
      state.r76 = state.r77 ^ state.r76;
      state.r76 = state.r76 ^ state.r139;
      state.r77 = state.r76 & state.r115;
      state.r116 = state.r153 & ~state.r116;
      state.r116 = state.r94 ^ state.r116;
      // r72 is assigned here for the second and last time; the masks below read this new value.
      state.r72 = state.r116 ^ state.r72;
      state.r116 = state.r72 & ~state.r80;
      state.r94 = state.r80 | state.r72;
      state.r70 = state.r153 & state.r70;
      state.r70 = state.r12 ^ state.r70;
      state.r117 = state.r70 ^ state.r117;
      state.r70 = state.r117 & ~state.r127;
      state.r12 = state.r127 | state.r117;
      state.r123 = state.r32 & state.r123;
      state.r123 = state.r144 ^ state.r123;
      state.r123 = state.r33 | state.r123;
      state.r123 = state.r28 ^ state.r123;
      state.r68 = state.r123 ^ state.r68;
      // r25 was read in its incoming form in the opening steps; this assignment replaces it, and
      // it then drives a long run of combinations with r22, r152, r131, r78 and r26.
      state.r25 = state.r68 ^ state.r25;
      state.r68 = state.r25 & ~state.r92;
      state.r68 = state.r131 & state.r68;
      state.r28 = state.r25 & ~state.r152;
      state.r28 = state.r131 | state.r28;
      state.r92 = state.r92 ^ state.r25;
      state.r68 = state.r92 ^ state.r68;
      state.r144 = state.r25 & state.r22;
      state.r144 = state.r152 ^ state.r144;
      state.r144 = state.r131 & state.r144;
      state.r147 = state.r25 & ~state.r121;
      state.r147 = state.r101 ^ state.r147;
      state.r29 = state.r131 & state.r147;
      state.r29 = state.r10 ^ state.r29;
      state.r148 = state.r25 & state.r16;
      state.r148 = state.r22 ^ state.r148;
      state.r150 = state.r148 ^ state.r150;
      state.r150 = state.r23 & state.r150;
      // r138 and r148 both start as r26 | r78 | r25; r148 is then XORed with r25, leaving (r26 OR
      // r78) AND NOT r25.
      state.r148 = state.r78 | state.r25;
      state.r138 = state.r26 | state.r148;
      state.r148 = state.r26 | state.r148;
      state.r148 = state.r25 ^ state.r148;
      state.r111 = state.r25 & ~state.r22;
      state.r111 = state.r151 ^ state.r111;
      state.r71 = state.r131 & state.r111;
      state.r111 = state.r111 & ~state.r131;
      state.r20 = state.r25 & ~state.r10;
      state.r20 = state.r152 ^ state.r20;
      state.r112 = state.r25 & state.r78;
      state.r64 = state.r112 & ~state.r22;
      state.r64 = state.r01 ^ state.r64;
      state.r64 = state.r64 & ~state.r52;
      state.r130 = state.r112 & ~state.r26;
      state.r118 = state.r112 ^ state.r26;
      state.r118 = state.r118 | state.r22;
      state.r118 = state.r112 ^ state.r118;
      state.r118 = state.r52 | state.r118;
      state.r142 = state.r25 & ~state.r121;
      state.r142 = state.r121 ^ state.r142;
      state.r142 = state.r142 & ~state.r131;
      state.r142 = state.r147 ^ state.r142;
      state.r106 = state.r142 ^ state.r106;
      state.r142 = state.r78 ^ state.r25;
      state.r138 = state.r142 ^ state.r138;
      state.r147 = state.r22 & state.r138;
      state.r147 = state.r52 | state.r147;
      state.r138 = state.r22 & ~state.r138;
      state.r67 = state.r26 | state.r142;
      state.r62 = state.r67 | state.r22;
      state.r62 = state.r148 ^ state.r62;
      state.r118 = state.r62 ^ state.r118;
      state.r118 = state.r146 & state.r118;
      state.r67 = state.r67 & ~state.r22;
      state.r62 = state.r25 & ~state.r78;
      state.r85 = state.r62 ^ state.r85;
      state.r85 = state.r85 & ~state.r52;
      state.r148 = state.r62 ^ state.r26;
      state.r62 = state.r25 & ~state.r62;
      state.r62 = state.r26 | state.r62;
      state.r62 = state.r112 ^ state.r62;
      state.r62 = state.r22 & ~state.r62;
      state.r62 = state.r142 ^ state.r62;
      state.r95 = state.r25 & state.r121;
      state.r95 = state.r121 ^ state.r95;
      state.r95 = state.r131 & ~state.r95;
      state.r95 = state.r92 ^ state.r95;
      state.r150 = state.r95 ^ state.r150;
      state.r95 = state.r25 & ~state.r22;
      state.r95 = state.r152 ^ state.r95;
      state.r111 = state.r95 ^ state.r111;
      state.r111 = state.r23 & ~state.r111;
      state.r92 = state.r131 & ~state.r95;
      state.r92 = state.r20 ^ state.r92;
      state.r92 = state.r23 & state.r92;
      // These leave r20 equal to r151 OR r25, where r151 is r22 XOR r152.
      state.r20 = state.r25 & ~state.r151;
      state.r20 = state.r151 ^ state.r20;
      state.r65 = state.r20 ^ state.r65;
      state.r65 = state.r23 & ~state.r65;
      state.r65 = state.r29 ^ state.r65;
      state.r65 = state.r90 | state.r65;
      state.r20 = state.r131 & ~state.r20;
      state.r29 = state.r25 & ~state.r101;
      state.r29 = state.r151 ^ state.r29;
      state.r29 = state.r131 | state.r29;
      state.r29 = state.r95 ^ state.r29;
      state.r92 = state.r29 ^ state.r92;
      state.r65 = state.r92 ^ state.r65;
      // r24 is updated for the second time; the next step is the only later read of the new value.
      state.r24 = state.r65 ^ state.r24;
      state.r103 = state.r24 & state.r103;
      state.r65 = state.r25 & ~state.r22;
      state.r65 = state.r10 ^ state.r65;
      state.r10 = state.r131 & ~state.r65;
      state.r10 = state.r65 ^ state.r10;
      state.r65 = state.r25 & state.r152;
      state.r65 = state.r151 ^ state.r65;
      state.r151 = state.r131 & state.r65;
      state.r151 = state.r22 ^ state.r151;
      state.r151 = state.r23 & state.r151;
      state.r151 = state.r144 ^ state.r151;
      state.r151 = state.r90 | state.r151;
      state.r28 = state.r65 ^ state.r28;
      state.r111 = state.r28 ^ state.r111;
      state.r151 = state.r111 ^ state.r151;
      state.r79 = state.r151 ^ state.r79;
      // r151 becomes r72 AND NOT r79, so r111 = r72 & ~r151 works out to r72 AND r79.
      state.r151 = state.r72 & ~state.r79;
      state.r111 = state.r72 & ~state.r151;
      state.r94 = state.r151 ^ state.r94;
      state.r94 = state.r94 & ~state.r82;
      state.r94 = state.r79 ^ state.r94;
      state.r28 = state.r80 | state.r151;
      state.r28 = state.r72 ^ state.r28;
      state.r28 = state.r82 | state.r28;
      state.r65 = state.r80 | state.r151;
      state.r144 = state.r151 & ~state.r80;
      state.r92 = state.r79 & ~state.r72;
      state.r29 = state.r80 | state.r92;
      state.r95 = state.r80 | state.r92;
      state.r95 = state.r111 ^ state.r95;
      state.r111 = state.r72 | state.r92;
      state.r29 = state.r111 ^ state.r29;
      state.r29 = state.r82 | state.r29;
      state.r111 = state.r111 & ~state.r80;
      state.r111 = state.r79 ^ state.r111;
      state.r29 = state.r111 ^ state.r29;
      state.r92 = state.r92 & ~state.r80;
      state.r92 = state.r151 ^ state.r92;
      state.r97 = state.r92 ^ state.r97;
      state.r92 = state.r72 | state.r79;
      state.r116 = state.r92 ^ state.r116;
      state.r92 = state.r82 & ~state.r116;
      state.r92 = state.r79 ^ state.r92;
      state.r28 = state.r116 ^ state.r28;
      // r116 becomes r79 XOR r80; r151 and the rebuilt r116 both start from that value OR r82
      // before taking different XOR partners.
      state.r116 = state.r79 ^ state.r80;
      state.r151 = state.r116 | state.r82;
      state.r151 = state.r144 ^ state.r151;
      state.r116 = state.r116 | state.r82;
      state.r116 = state.r95 ^ state.r116;
      state.r95 = state.r79 ^ state.r72;
      state.r65 = state.r95 ^ state.r65;
      state.r83 = state.r65 ^ state.r83;
      state.r65 = state.r25 & state.r16;
      state.r20 = state.r65 ^ state.r20;
      state.r20 = state.r23 & state.r20;
      state.r20 = state.r68 ^ state.r20;
      state.r20 = state.r20 & ~state.r90;
      state.r20 = state.r106 ^ state.r20;
      // After r38's update, r20 and r106 both equal r38 AND NOT r39, while r68, r65 and r111 all
      // equal r38 AND r39; r41 in the next steps is the value updated earlier.
      state.r38 = state.r20 ^ state.r38;
      state.r20 = state.r38 & ~state.r39;
      state.r106 = state.r38 & ~state.r39;
      state.r68 = state.r38 & state.r39;
      state.r65 = state.r38 & state.r39;
      state.r95 = state.r38 & state.r41;
      state.r144 = state.r39 ^ state.r38;
      state.r144 = state.r41 & state.r144;
      state.r111 = state.r38 & state.r39;
      state.r16 = state.r25 & state.r16;
      state.r16 = state.r101 ^ state.r16;
      state.r71 = state.r16 ^ state.r71;
      state.r71 = state.r23 & ~state.r71;
      state.r71 = state.r10 ^ state.r71;
      state.r71 = state.r71 & ~state.r90;
      state.r71 = state.r150 ^ state.r71;
      state.r154 = state.r71 ^ state.r154;
      // r150 works out to r78 OR r25, since r78 AND NOT r25 OR-ed with r25 restores every bit of
      // r78.
      state.r71 = state.r78 & ~state.r25;
      state.r150 = state.r71 | state.r25;
      state.r10 = state.r150 & ~state.r26;
      state.r10 = state.r78 ^ state.r10;
      state.r67 = state.r10 ^ state.r67;
      state.r147 = state.r67 ^ state.r147;
      state.r118 = state.r147 ^ state.r118;
      state.r118 = state.r118 ^ state.r30;
      // r147 and r16 both equal r115 OR r118, and r67 and r101 both equal r118 AND NOT r115.
      state.r147 = state.r115 | state.r118;
      state.r67 = state.r118 & ~state.r115;
      state.r16 = state.r115 | state.r118;
      state.r101 = state.r118 & ~state.r115;
      state.r138 = state.r10 ^ state.r138;
      state.r150 = state.r150 & ~state.r26;
      state.r150 = state.r150 & ~state.r22;
      state.r150 = state.r130 ^ state.r150;
      state.r150 = state.r146 & ~state.r150;
      state.r08 = state.r71 ^ state.r08;
      state.r08 = state.r08 | state.r22;
      state.r08 = state.r26 ^ state.r08;
      state.r08 = state.r52 | state.r08;
      state.r130 = state.r26 | state.r71;
      state.r130 = state.r78 ^ state.r130;
      state.r121 = state.r22 & state.r130;
      state.r121 = state.r148 ^ state.r121;
      state.r121 = state.r121 & ~state.r52;
      state.r121 = state.r62 ^ state.r121;
      state.r130 = state.r130 & ~state.r22;
      state.r130 = state.r142 ^ state.r130;
      state.r08 = state.r130 ^ state.r08;
      // These leave r130 equal to r71 AND r26, that is r78 AND r26 AND NOT r25.
      state.r130 = state.r71 & ~state.r26;
      state.r130 = state.r71 ^ state.r130;
      state.r130 = state.r22 & state.r130;
      state.r130 = state.r01 ^ state.r130;
      state.r64 = state.r130 ^ state.r64;
      state.r64 = state.r146 & ~state.r64;
      state.r64 = state.r121 ^ state.r64;
      state.r99 = state.r64 ^ state.r99;
      // r64 and r130 both equal r99 AND NOT r100, and r01 and r62 both equal r99 AND r100; r121
      // holds their XOR.
      state.r64 = state.r99 & ~state.r100;
      state.r121 = state.r100 ^ state.r99;
      state.r130 = state.r99 & ~state.r100;
      state.r01 = state.r99 & state.r100;
      state.r62 = state.r99 & state.r100;
      // The method ends with r15 holding r142 XOR (r26 OR r71); nothing after this reads it here,
      // so the value stays in the shared state for whatever runs next.
      state.r15 = state.r26 | state.r71;
      state.r15 = state.r142 ^ state.r15;
   }

}
