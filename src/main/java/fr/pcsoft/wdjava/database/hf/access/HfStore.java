/*
 * Declares store operations grouped under a few verbs (process, fetch, compute, describe,
 * evaluate, find and more), each heavily overloaded and told apart only by parameter types. The
 * return type follows the chosen overload, so the static types of a call's arguments decide both
 * which operation runs and what comes back. Changing a variable from int to long can therefore
 * switch operations silently. Results come as primitives, strings, byte arrays, WDChaine, WDObjet,
 * HfValues, HfNamedHandle arrays or another HfStore.
 */
package fr.pcsoft.wdjava.database.hf.access;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Jauge;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;

/**
 * Interface des fonctions HF de pilotage des bases de données.
 */
public interface HfStore extends HfMarker, Cloneable {

  /**
   * With two int arguments this overload beats process(long, int) and process(long, long), because
   * it needs no widening and is the most specific; process(1, 2) returns int, whereas process(1L,
   * 2) resolves to the long-returning process(long, int).
   */
  int process(int param0, int param1) throws HfException, WDExceptionJNI;

  /**
   * process(long) returns int while process(int) returns boolean; process(5) binds to the int form
   * and process(5L) to this one, so the declared type of the argument, not its value, picks the
   * result.
   */
  int process(long param0) throws HfException, WDExceptionJNI;

  int process(long param0, int param1, int param2) throws HfException, WDExceptionJNI;

  /**
   * Only four methods take a WDHF_Jauge, all of them process overloads. A bare null third argument
   * after two longs does not compile here, because the WDHF_Jauge, byte[] and String[] overloads
   * all accept it; cast the null to the type you mean.
   */
  int process(long param0, long param1, WDHF_Jauge param2) throws HfException, WDExceptionJNI;

  int process(long param0, WDHF_Jauge param1) throws HfException, WDExceptionJNI;

  /**
   * Seven positional String arguments: a swapped pair still compiles, so argument order must be
   * checked by hand.
   */
  int process(String param0, String param1, String param2, String param3, String param4, String param5, String param6) throws HfException, WDExceptionJNI;

  /**
   * Returns long, while the three-argument process(long, int, int) returns int; assigning this
   * result to an int needs an explicit cast.
   */
  long process(long param0, int param1) throws HfException, WDExceptionJNI;

  long process(long param0, int param1, boolean param2) throws HfException, WDExceptionJNI;

  long process(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  long process(long param0, long param1, long param2, int param3) throws HfException, WDExceptionJNI;

  /**
   * Each HfHandle carries a name, mode, flags and a handle value that stays -1 unless passed to
   * the constructor or set by resolve or resolveOnce.
   */
  long process(String param0, HfHandle[] param1) throws HfException, WDExceptionJNI;

  /**
   * This is the only member of the interface that returns WDChaine.
   */
  WDChaine process(long param0, long param1, String[] param2) throws HfException, WDExceptionJNI;

  /**
   * The only member that returns an HfStore. The interface extends Cloneable but declares no
   * public clone, so copying a store through this type goes through here.
   */
  HfStore process() throws HfException, WDExceptionJNI;

  /**
   * HfValues holds an Object array plus valid, modified and locked flags; overloads taking one as
   * their first argument receive an existing instance.
   */
  HfValues process(HfValues param0, int param1, long param2, int param3) throws HfException, WDExceptionJNI;

  HfValues process(HfValues param0, int param1, long param2, long param3, int param4) throws HfException, WDExceptionJNI;

  /**
   * The (boolean, long, int, int) signature returning HfValues also appears under fetch, compute
   * and describe, so only the method name separates those four operations.
   */
  HfValues process(boolean param0, long param1, int param2, int param3) throws HfException, WDExceptionJNI;

  HfValues process(boolean param0, long param1, int param2, long param3, int param4) throws HfException, WDExceptionJNI;

  HfValues process(boolean param0, long param1, int param2, String param3, int param4) throws HfException, WDExceptionJNI;

  /**
   * String and byte[] fourth-argument forms sit side by side, so a null fourth argument is
   * ambiguous between them and must be cast.
   */
  HfValues process(boolean param0, long param1, int param2, byte[] param3, int param4) throws HfException, WDExceptionJNI;

  String process(int param0, String param1, boolean param2) throws HfException, WDExceptionJNI;

  /**
   * Four five-argument overloads differ only in whether the third and fourth arguments are String
   * or byte[]; a call such as process(1L, 2L, null, null, "x") matches all four and fails to
   * compile.
   */
  String process(long param0, long param1, String param2, String param3, String param4) throws HfException, WDExceptionJNI;

  String process(long param0, long param1, String param2, byte[] param3, String param4) throws HfException, WDExceptionJNI;

  String process(long param0, long param1, byte[] param2) throws HfException, WDExceptionJNI;

  String process(long param0, long param1, byte[] param2, String param3, String param4) throws HfException, WDExceptionJNI;

  String process(long param0, long param1, byte[] param2, byte[] param3, String param4) throws HfException, WDExceptionJNI;

  String process(long param0, String param1, String param2, int param3) throws HfException, WDExceptionJNI;

  String process(String param0, boolean param1) throws HfException, WDExceptionJNI;

  String process(boolean param0, boolean param1) throws HfException, WDExceptionJNI;

  /**
   * This is the only process overload that accepts a WDObjet; fetch(int) is the member that
   * returns one.
   */
  void process(int param0, WDObjet param1) throws HfException, WDExceptionJNI;

  void process(String param0, int param1) throws HfException, WDExceptionJNI;

  void process(String param0, int param1, String param2) throws HfException, WDExceptionJNI;

  /**
   * The single-argument process overloads take int, long, String or boolean; a null argument
   * resolves to process(String), the only reference parameter among them.
   */
  boolean process(int param0) throws HfException, WDExceptionJNI;

  boolean process(int param0, String param1) throws HfException, WDExceptionJNI;

  boolean process(int param0, String param1, String param2) throws HfException, WDExceptionJNI;

  boolean process(long param0, int param1, WDHF_Jauge param2, int param3) throws HfException, WDExceptionJNI;

  boolean process(long param0, int param1, String param2) throws HfException, WDExceptionJNI;

  boolean process(long param0, int param1, String param2, String param3) throws HfException, WDExceptionJNI;

  boolean process(long param0, int param1, String[] param2) throws HfException, WDExceptionJNI;

  /**
   * A call with a long and an int, such as process(a, 3), resolves to process(long, int) returning
   * long, not to this boolean overload; only process(a, 3L) reaches here.
   */
  boolean process(long param0, long param1) throws HfException, WDExceptionJNI;

  boolean process(long param0, long param1, int param2, String param3) throws HfException, WDExceptionJNI;

  boolean process(long param0, long param1, int param2, String[] param3) throws HfException, WDExceptionJNI;

  boolean process(long param0, long param1, String param2, int param3, String param4) throws HfException, WDExceptionJNI;

  boolean process(long param0, String param1) throws HfException, WDExceptionJNI;

  boolean process(long param0, String param1, int param2) throws HfException, WDExceptionJNI;

  boolean process(long param0, String param1, long param2, String param3, int param4, WDHF_Jauge param5, String param6) throws HfException, WDExceptionJNI;

  boolean process(long param0, String param1, String param2) throws HfException, WDExceptionJNI;

  boolean process(long param0, String param1, String param2, String param3, int param4) throws HfException, WDExceptionJNI;

  /**
   * Differs from the nine-argument overload further down only in its first parameter, which is
   * long here and String there.
   */
  boolean process(long param0, String param1, String param2, String param3, String param4, String param5, int param6, String param7, int param8) throws HfException, WDExceptionJNI;

  boolean process(long param0, boolean param1) throws HfException, WDExceptionJNI;

  /**
   * Argument order matters: (HfValues, long, int) returns boolean, while (HfValues, int, long,
   * int) returns HfValues.
   */
  boolean process(HfValues param0, long param1, int param2) throws HfException, WDExceptionJNI;

  boolean process(HfValues param0, long param1, long param2, int param3) throws HfException, WDExceptionJNI;

  boolean process(String param0) throws HfException, WDExceptionJNI;

  boolean process(String param0, String param1) throws HfException, WDExceptionJNI;

  boolean process(String param0, String param1, String param2, String param3, String param4) throws HfException, WDExceptionJNI;

  boolean process(String param0, String param1, String param2, String param3, String param4, String param5, int param6, String param7, int param8) throws HfException, WDExceptionJNI;

  boolean process(boolean param0) throws HfException, WDExceptionJNI;

  /**
   * These two process overloads and compute(String, int) are the only members that return byte[].
   */
  byte[] process(String param0, String param1, long param2) throws HfException, WDExceptionJNI;

  byte[] process(String param0, String param1, String param2) throws HfException, WDExceptionJNI;

  /**
   * fetch(long, long) returns int while fetch(long, int) returns HfValues, so fetch(h, 0) and
   * fetch(h, 0L) give different result types.
   */
  int fetch(long param0, long param1) throws HfException, WDExceptionJNI;

  WDObjet fetch(int param0) throws HfException, WDExceptionJNI;

  HfValues fetch(long param0, int param1) throws HfException, WDExceptionJNI;

  HfValues fetch(long param0, int param1, int param2) throws HfException, WDExceptionJNI;

  HfValues fetch(HfValues param0, int param1, long param2, int param3) throws HfException, WDExceptionJNI;

  HfValues fetch(boolean param0, long param1, int param2, int param3) throws HfException, WDExceptionJNI;

  HfValues fetch(boolean param0, long param1, int param2, String param3, int param4) throws HfException, WDExceptionJNI;

  HfValues fetch(boolean param0, long param1, int param2, byte[] param3, int param4) throws HfException, WDExceptionJNI;

  /**
   * The only member typed to return a plain Object, so callers must cast the result.
   */
  Object fetch(String param0, String param1) throws HfException, WDExceptionJNI;

  String fetch(long param0, int param1, String param2) throws HfException, WDExceptionJNI;

  String fetch(long param0, long param1, byte[] param2) throws HfException, WDExceptionJNI;

  String fetch(long param0, long param1, String[] param2) throws HfException, WDExceptionJNI;

  String fetch(String param0, int param1) throws HfException, WDExceptionJNI;

  boolean fetch() throws HfException, WDExceptionJNI;

  boolean fetch(long param0) throws HfException, WDExceptionJNI;

  boolean fetch(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  boolean fetch(long param0, String param1) throws HfException, WDExceptionJNI;

  boolean fetch(long param0, String param1, int param2) throws HfException, WDExceptionJNI;

  boolean fetch(long param0, String param1, String param2, String param3, int param4) throws HfException, WDExceptionJNI;

  boolean fetch(HfValues param0, long param1, int param2) throws HfException, WDExceptionJNI;

  boolean fetch(String param0) throws HfException, WDExceptionJNI;

  /**
   * compute(x, 3) returns int through this overload, while compute(x, 3L) binds to compute(long,
   * long) and returns boolean.
   */
  int compute(long param0, int param1) throws HfException, WDExceptionJNI;

  HfValues compute(boolean param0, long param1, int param2, int param3) throws HfException, WDExceptionJNI;

  String compute() throws HfException, WDExceptionJNI;

  String compute(int param0) throws HfException, WDExceptionJNI;

  String compute(long param0, long param1, String[] param2) throws HfException, WDExceptionJNI;

  /**
   * A void member like this can report failure only by throwing.
   */
  void compute(String param0) throws HfException, WDExceptionJNI;

  boolean compute(long param0) throws HfException, WDExceptionJNI;

  boolean compute(long param0, long param1) throws HfException, WDExceptionJNI;

  boolean compute(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  boolean compute(long param0, String param1) throws HfException, WDExceptionJNI;

  boolean compute(String param0, String param1) throws HfException, WDExceptionJNI;

  byte[] compute(String param0, int param1) throws HfException, WDExceptionJNI;

  int describe() throws HfException, WDExceptionJNI;

  HfValues describe(boolean param0, long param1, int param2, int param3) throws HfException, WDExceptionJNI;

  /**
   * describe(long, int) and describe(long, long) both return String, so widening the second
   * argument from int to long switches the operation with no type error at the call site.
   */
  String describe(long param0, int param1) throws HfException, WDExceptionJNI;

  String describe(long param0, long param1) throws HfException, WDExceptionJNI;

  String describe(String param0, int param1) throws HfException, WDExceptionJNI;

  boolean describe(int param0) throws HfException, WDExceptionJNI;

  boolean describe(long param0) throws HfException, WDExceptionJNI;

  boolean describe(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  boolean describe(long param0, String param1) throws HfException, WDExceptionJNI;

  boolean describe(String param0) throws HfException, WDExceptionJNI;

  boolean describe(String param0, String param1) throws HfException, WDExceptionJNI;

  /**
   * evaluate(long, long, int) returns HfValues while evaluate(long, long) returns boolean.
   */
  HfValues evaluate(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  String evaluate() throws HfException, WDExceptionJNI;

  String evaluate(long param0, String param1) throws HfException, WDExceptionJNI;

  /**
   * evaluate(int) returns nothing while evaluate(long) returns boolean, so code that expects a
   * boolean must pass a long.
   */
  void evaluate(int param0) throws HfException, WDExceptionJNI;

  void evaluate(String param0, int param1) throws HfException, WDExceptionJNI;

  boolean evaluate(long param0) throws HfException, WDExceptionJNI;

  boolean evaluate(long param0, int param1) throws HfException, WDExceptionJNI;

  boolean evaluate(long param0, long param1) throws HfException, WDExceptionJNI;

  boolean evaluate(String param0) throws HfException, WDExceptionJNI;

  boolean evaluate(String param0, String param1) throws HfException, WDExceptionJNI;

  int find(int param0) throws HfException, WDExceptionJNI;

  int find(long param0) throws HfException, WDExceptionJNI;

  int find(String param0, String param1) throws HfException, WDExceptionJNI;

  /**
   * find(long, int) returns long while find(long, long) returns String; find(x, 0) and find(x, 0L)
   * therefore yield different types.
   */
  long find(long param0, int param1) throws HfException, WDExceptionJNI;

  long find(long param0, String param1) throws HfException, WDExceptionJNI;

  long find(String param0) throws HfException, WDExceptionJNI;

  String find(long param0, long param1) throws HfException, WDExceptionJNI;

  String find(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  String find(String param0, int param1) throws HfException, WDExceptionJNI;

  boolean find() throws HfException, WDExceptionJNI;

  /**
   * This is the only member that declares no checked exception, so it can be called without a try
   * block or throws clause.
   */
  long obtain();

  void obtain(long param0, long param1) throws HfException, WDExceptionJNI;

  void obtain(String param0) throws HfException, WDExceptionJNI;

  boolean obtain(long param0) throws HfException, WDExceptionJNI;

  boolean obtain(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  boolean obtain(String param0, String param1) throws HfException, WDExceptionJNI;

  int handle(long param0, long param1) throws HfException, WDExceptionJNI;

  int handle(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  boolean handle(long param0) throws HfException, WDExceptionJNI;

  boolean handle(String param0) throws HfException, WDExceptionJNI;

  boolean handle(String param0, String param1) throws HfException, WDExceptionJNI;

  /**
   * The only member that returns a String array.
   */
  String[] handle() throws HfException, WDExceptionJNI;

  String init() throws HfException, WDExceptionJNI;

  void init(String param0) throws HfException, WDExceptionJNI;

  boolean init(long param0) throws HfException, WDExceptionJNI;

  boolean init(long param0, long param1) throws HfException, WDExceptionJNI;

  boolean init(long param0, long param1, int param2) throws HfException, WDExceptionJNI;

  int join() throws HfException, WDExceptionJNI;

  void join(String param0) throws HfException, WDExceptionJNI;

  boolean join(long param0) throws HfException, WDExceptionJNI;

  boolean join(long param0, long param1) throws HfException, WDExceptionJNI;

  int lookup(String param0) throws HfException, WDExceptionJNI;

  String lookup(long param0, long param1) throws HfException, WDExceptionJNI;

  boolean lookup() throws HfException, WDExceptionJNI;

  boolean lookup(long param0) throws HfException, WDExceptionJNI;

  boolean load() throws HfException, WDExceptionJNI;

  boolean load(long param0) throws HfException, WDExceptionJNI;

  boolean load(long param0, long param1) throws HfException, WDExceptionJNI;

  boolean load(String param0) throws HfException, WDExceptionJNI;

  HfValues modify(long param0) throws HfException, WDExceptionJNI;

  String modify(long param0, long param1) throws HfException, WDExceptionJNI;

  void modify(String param0) throws HfException, WDExceptionJNI;

  boolean modify() throws HfException, WDExceptionJNI;

  /**
   * Only the String form of next returns a value; next() and next(long) are void.
   */
  long next(String param0) throws HfException, WDExceptionJNI;

  void next() throws HfException, WDExceptionJNI;

  void next(long param0) throws HfException, WDExceptionJNI;

  /**
   * open(long) returns long and open() returns boolean; neither is HfSession.open, which returns
   * nothing and throws only HfException.
   */
  long open(long param0) throws HfException, WDExceptionJNI;

  boolean open() throws HfException, WDExceptionJNI;

  String prepare(long param0) throws HfException, WDExceptionJNI;

  boolean prepare() throws HfException, WDExceptionJNI;

  void query() throws HfException, WDExceptionJNI;

  boolean query(long param0) throws HfException, WDExceptionJNI;

  /**
   * read() returns int while read(long) returns nothing.
   */
  int read() throws HfException, WDExceptionJNI;

  void read(long param0) throws HfException, WDExceptionJNI;

  boolean store() throws HfException, WDExceptionJNI;

  boolean store(long param0) throws HfException, WDExceptionJNI;

  int test() throws HfException, WDExceptionJNI;

  void test(long param0) throws HfException, WDExceptionJNI;

  long update(long param0) throws HfException, WDExceptionJNI;

  boolean update() throws HfException, WDExceptionJNI;

  String validate(long param0) throws HfException, WDExceptionJNI;

  boolean validate() throws HfException, WDExceptionJNI;

  int write() throws HfException, WDExceptionJNI;

  /**
   * Each returned HfNamedHandle carries the HfHandle fields plus label and extra strings; the
   * order of the throws clause has no effect on callers.
   */
  HfNamedHandle[] write(long param0) throws WDExceptionJNI, HfException;

  /**
   * Declares only HfException, unlike execute(long), so callers of this form need not handle
   * WDExceptionJNI.
   */
  boolean execute() throws HfException;

  boolean execute(long param0) throws HfException, WDExceptionJNI;

  /**
   * check and zero each have a single long overload, so an int argument widens to long with no
   * ambiguity.
   */
  boolean check(long param0) throws HfException, WDExceptionJNI;

  boolean zero(long param0) throws HfException, WDExceptionJNI;
}
