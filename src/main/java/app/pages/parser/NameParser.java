package app.pages.parser;

import java.util.ArrayList;
import java.util.Iterator;

import org.antlr.v4.runtime.FailedPredicateException;
import org.antlr.v4.runtime.NoViableAltException;
import org.antlr.v4.runtime.RecognitionException;

import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.VocabularyImpl;

import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.ATNDeserializer;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionContextCache;
import org.antlr.v4.runtime.dfa.DFA;

import app.model.Draft;
import app.model.Settings;
import text.charset.StringUtils;
import org.antlr.v4.runtime.tree.ParseTreeListener;

@SuppressWarnings({ "CheckReturnValue", "this-escape" })
public final class NameParser extends Parser {

	public static final PredictionContextCache sharedContextCache = new PredictionContextCache();
	public static final int
		AND = 1, SPACE = 2, COMMA = 3, UWORD = 4, LWORD = 5;
	private static String[] makeRuleNames() {
		return new String[] {
			"names", "name", "uwords", "word", "words", "", "first", "last"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	private static String[] makeLiteralNames() {
		return new String[] {
			null, "'and'", null, "','"
		};
	}
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "AND", "SPACE", "COMMA", "UWORD", "LWORD"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	public static final Vocabulary vocabulary = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES, null);

	/**
	 * @deprecated Use {@link #vocabulary} instead.
	 */
	@Deprecated
	public static final String[] tokenNames;
	static {
		tokenNames = new String[_SYMBOLIC_NAMES.length];
		for (int i = 0; i < tokenNames.length; i++) {
			tokenNames[i] = vocabulary.getLiteralName(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = vocabulary.getSymbolicName(i);
			}

			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
	}

	@Override
	public final Vocabulary getVocabulary() {
		return vocabulary;
	}

	@Override
	public final String[] getRuleNames() { return ruleNames; }

	@Override
	public final ATN getATN() { return _ATN; }

	@Override
	@Deprecated
	public final String[] getTokenNames() { return tokenNames; }

	@Override
	public final String getGrammarFileName() { return "Name.g4"; }

	public NameParser(CommonTokenStream input) {
		super(input);
		_interp=new ParserATNSimulator(this,_ATN,_decisionToDFA,sharedContextCache);
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class RootContext extends ParserRuleContext {
		public final ArrayList children = new ArrayList<>();
		public RootContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int getRuleIndex() { return 0; }
		@Override
		public final void enterRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterRoot();
		}
		@Override
		public final void exitRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitRoot();
		}
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class StatementContext extends ParserRuleContext {
		public final Draft builder = new Draft();
		public WordListContext wordList;
		public ExprContext expr;
		public TermContext term;
		public NameContext name;
		public WordContext word;
		public Settings result;
		public StatementContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int getRuleIndex() { return 1; }
		@Override
		public final void enterRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterStatement();
		}
		@Override
		public final void exitRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitStatement();
		}
	}

	public final StatementContext statement()
			{
		StatementContext _localctx=new StatementContext(_ctx, getState());
		enterRule(_localctx, 2, _localctx.getRuleIndex());
		Draft builder=_localctx.builder;
		try {
			setState(88);
			_errHandler.sync(this);
			switch (getInterpreter().adaptivePredict(this._input,7,_ctx)) {
			case 1:
				{
				enterOuterAlt(_localctx, 1);
				setState(29);
				((StatementContext)_localctx).wordList = wordList();
				setState(30);
				match(SPACE);
				setState(31);
				((StatementContext)_localctx).expr = expr();
				setState(32);
				match(SPACE);
				setState(33);
				((StatementContext)_localctx).word = word();
				setState(35);
				_errHandler.sync(this);
				if (_input.LA(1)==SPACE) {
					{
					setState(34);
					match(SPACE);
					}
				}

				setState(37);
				match(COMMA);
				setState(39);
				_errHandler.sync(this);
				if (getInterpreter().adaptivePredict(this._input,2,_ctx)==1) {
					{
					setState(38);
					match(SPACE);
					}
				}

				setState(41);
				((StatementContext)_localctx).name = name();
				builder.first(((StatementContext)_localctx).name.parts[1]);
				               builder.suffix(((StatementContext)_localctx).name.parts[0]);
				               builder.prefix((((StatementContext)_localctx).wordList!=null?_input.getText(((StatementContext)_localctx).wordList.start, ((StatementContext)_localctx).wordList.stop):null) + " "
				                + (((StatementContext)_localctx).expr!=null?_input.getText(((StatementContext)_localctx).expr.start, ((StatementContext)_localctx).expr.stop):null));
				               builder.last(((StatementContext)_localctx).word!=null?_input.getText(((StatementContext)_localctx).word.start, ((StatementContext)_localctx).word.stop):null);
				}
				break;
			case 2:
				{
				enterOuterAlt(_localctx, 2);
				setState(44);
				((StatementContext)_localctx).expr = expr();
				setState(45);
				match(SPACE);
				setState(46);
				((StatementContext)_localctx).word = word();
				setState(48);
				_errHandler.sync(this);
				if (_input.LA(1)==SPACE) {
					{
					setState(47);
					match(SPACE);
					}
				}

				setState(50);
				match(COMMA);
				setState(52);
				_errHandler.sync(this);
				if (getInterpreter().adaptivePredict(this._input,4,_ctx)==1) {
					{
					setState(51);
					match(SPACE);
					}
				}

				setState(54);
				((StatementContext)_localctx).name = name();
				builder.first(((StatementContext)_localctx).name.parts[1]);
				               builder.suffix(((StatementContext)_localctx).name.parts[0]);
				               builder.prefix(((StatementContext)_localctx).expr!=null?_input.getText(((StatementContext)_localctx).expr.start, ((StatementContext)_localctx).expr.stop):null);
				               builder.last(((StatementContext)_localctx).word!=null?_input.getText(((StatementContext)_localctx).word.start, ((StatementContext)_localctx).word.stop):null);
				}
				break;
			case 3:
				{
				enterOuterAlt(_localctx, 3);
				setState(57);
				((StatementContext)_localctx).word = word();
				setState(59);
				_errHandler.sync(this);
				if (_input.LA(1)==SPACE) {
					{
					setState(58);
					match(SPACE);
					}
				}

				setState(61);
				match(COMMA);
				setState(63);
				_errHandler.sync(this);
				if (getInterpreter().adaptivePredict(this._input,6,_ctx)==1) {
					{
					setState(62);
					match(SPACE);
					}
				}

				setState(65);
				((StatementContext)_localctx).name = name();

				        if (_input.getText(((StatementContext)_localctx).name.start, ((StatementContext)_localctx).name.stop).equals("")) {
				            // empty name part: the first word (if more than one) is the first name, the rest the last name
				            Iterator iterator = ((StatementContext)_localctx).word.words.iterator();
				            if (((StatementContext)_localctx).word.words.size() == 1) {
				                builder.suffix(((StatementContext)_localctx).name!=null?_input.getText(((StatementContext)_localctx).name.start, ((StatementContext)_localctx).name.stop):null);
				            } else {
				                builder.first((String) iterator.next());
				                builder.suffix(((StatementContext)_localctx).name!=null?_input.getText(((StatementContext)_localctx).name.start, ((StatementContext)_localctx).name.stop):null);
				            }
				            builder.last(StringUtils.join(iterator));
				        } else {
				            builder.first(((StatementContext)_localctx).name.parts[1]);
				            builder.suffix(((StatementContext)_localctx).name.parts[0]);
				            builder.last(((StatementContext)_localctx).word!=null?_input.getText(((StatementContext)_localctx).word.start, ((StatementContext)_localctx).word.stop):null);
				        }
				    
				}
				break;
			case 4:
				{
				enterOuterAlt(_localctx, 4);
				setState(68);
				((StatementContext)_localctx).expr = expr();
				setState(69);
				match(SPACE);
				setState(70);
				((StatementContext)_localctx).word = word();
				 builder.prefix(((StatementContext)_localctx).expr!=null?_input.getText(((StatementContext)_localctx).expr.start, ((StatementContext)_localctx).expr.stop):null);
				             builder.last(((StatementContext)_localctx).word!=null?_input.getText(((StatementContext)_localctx).word.start, ((StatementContext)_localctx).word.stop):null);
				}
				break;
			case 5:
				{
				enterOuterAlt(_localctx, 5);
				setState(73);
				((StatementContext)_localctx).wordList = wordList();
				setState(74);
				match(SPACE);
				setState(75);
				((StatementContext)_localctx).expr = expr();
				setState(76);
				match(SPACE);
				setState(77);
				((StatementContext)_localctx).word = word();

				        builder.first(((StatementContext)_localctx).wordList!=null?_input.getText(((StatementContext)_localctx).wordList.start, ((StatementContext)_localctx).wordList.stop):null);
				        builder.prefix(((StatementContext)_localctx).expr!=null?_input.getText(((StatementContext)_localctx).expr.start, ((StatementContext)_localctx).expr.stop):null);
				        builder.last(((StatementContext)_localctx).word!=null?_input.getText(((StatementContext)_localctx).word.start, ((StatementContext)_localctx).word.stop):null);
				    
				}
				break;
			case 6:
				{
				enterOuterAlt(_localctx, 6);
				setState(80);
				((StatementContext)_localctx).wordList = wordList();
				setState(81);
				match(SPACE);
				setState(82);
				((StatementContext)_localctx).term = term();

				        builder.first(((StatementContext)_localctx).wordList!=null?_input.getText(((StatementContext)_localctx).wordList.start, ((StatementContext)_localctx).wordList.stop):null);
				        builder.last(((StatementContext)_localctx).term!=null?_input.getText(((StatementContext)_localctx).term.start, ((StatementContext)_localctx).term.stop):null);
				    
				}
				break;
			case 7:
				{
				enterOuterAlt(_localctx, 7);
				setState(85);
				((StatementContext)_localctx).term = term();
				builder.last(_input.getText(((StatementContext)_localctx).term.start, ((StatementContext)_localctx).term.stop));
				}
				break;
			}
			_ctx.stop = _input.LT(-1);
			((StatementContext)_localctx).result = new Settings(
				        builder.last, builder.first, builder.prefix,
				        builder.suffix, builder.extra);
		}
		catch (RecognitionException re) {
			_localctx.exception=re; _errHandler.reportError(this,re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class WordListContext extends ParserRuleContext {
		public Token firstToken;
		public Token nextToken;
		public ArrayList words;
		public WordListContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int getRuleIndex() { return 2; }
		@Override
		public final void enterRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterWordList();
		}
		@Override
		public final void exitRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitWordList();
		}
	}

	public final WordListContext wordList()
			{
		WordListContext _localctx=new WordListContext(_ctx, getState());
		enterRule(_localctx, 4, _localctx.getRuleIndex());
		_localctx.words = new ArrayList<>();
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			setState(90);
			((WordListContext)_localctx).firstToken = match(UWORD);
			_localctx.words.add(((WordListContext)_localctx).firstToken.getText());
			setState(97);
			_errHandler.sync(this);
			_alt = _interp.adaptivePredict(this._input,8,_ctx);
			while ( _alt!=2 && _alt!=0 ) {
				if ( _alt==1 ) {
					{
					{
					setState(92);
					match(SPACE);
					setState(93);
					((WordListContext)_localctx).nextToken = match(UWORD);
					_localctx.words.add(((WordListContext)_localctx).nextToken.getText());
					}
					} 
				}
				setState(99);
				_errHandler.sync(this);
				_alt = _interp.adaptivePredict(this._input,8,_ctx);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception=re; _errHandler.reportError(this,re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class WordContext extends ParserRuleContext {
		public Token token;
		public ArrayList words;
		public WordContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int getRuleIndex() { return 7; }
		@Override
		public final void enterRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterWord();
		}
		@Override
		public final void exitRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitWord();
		}
	}

	public final WordContext word()
			{
		WordContext _localctx=new WordContext(_ctx, getState());
		enterRule(_localctx, 14, _localctx.getRuleIndex());
		_localctx.words = new ArrayList<>();
		try {
			setState(152);
			_errHandler.sync(this);
			switch (_input.LA(1)) {
			case UWORD:
				{
				enterOuterAlt(_localctx, 2);
				setState(149);
				WordListContext wordList = wordList();
				_localctx.words.addAll(wordList.words);
				}
				break;
			case LWORD:
				{
				enterOuterAlt(_localctx, 1);
				setState(147);
				((WordContext)_localctx).token = match(LWORD);
				_localctx.words.add(((WordContext)_localctx).token.getText());
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception=re; _errHandler.reportError(this,re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class ExprContext extends ParserRuleContext {
		public ExprContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int getRuleIndex() { return 5; }
		@Override
		public final void enterRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterExpr();
		}
		@Override
		public final void exitRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitExpr();
		}
	}

	public final ExprContext expr()
			{
		ParserRuleContext _parentctx = _ctx;
		int _parentState = getState();
		ExprContext _localctx = new ExprContext(_ctx, _parentState);
		setState(10);
		_precedenceStack.push(0);
		_ctx = _localctx;
		_localctx.start = _input.LT(1);
		if (this._parseListeners != null) 
		this.triggerEnterRuleEvent();
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			setState(111);
			match(LWORD);
			_ctx.stop = _input.LT(-1);
			setState(124);
			_errHandler.sync(this);
			_alt = _interp.adaptivePredict(this._input,11,_ctx);
			while ( _alt!=2 && _alt!=0 ) {
				if ( _alt==1 ) {
					if (this._parseListeners != null) 
					this.triggerExitRuleEvent();

					setState(122);
					_errHandler.sync(this);
					switch ( _interp.adaptivePredict(this._input,10,_ctx) ) {
					case 1:
						{
						_localctx = new ExprContext(_parentctx, _parentState);
						pushNewRecursionContext(_localctx, 10, _localctx.getRuleIndex());
						setState(113);
						if (!precpred(_ctx, 2)) throw new FailedPredicateException(this, "precpred(_ctx, 2)");
						setState(114);
						match(SPACE);
						setState(115);
						match(LWORD);
						}
						break;
					case 2:
						{
						_localctx = new ExprContext(_parentctx, _parentState);
						pushNewRecursionContext(_localctx, 10, _localctx.getRuleIndex());
						setState(116);
						if (!precpred(_ctx, 1)) throw new FailedPredicateException(this, "precpred(_ctx, 1)");
						setState(117);
						match(SPACE);
						setState(118);
						wordList();
						setState(119);
						match(SPACE);
						setState(120);
						match(LWORD);
						}
						break;
					}
				}
				setState(126);
				_errHandler.sync(this);
				_alt = _interp.adaptivePredict(this._input,11,_ctx);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception=re; _errHandler.reportError(this,re);
			_errHandler.recover(this, re);
		}
		finally {
			unrollRecursionContexts(_parentctx);
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class NameContext extends ParserRuleContext {
		public String[] parts;
		public ItemsContext items;
		public ItemsContext firstItems;
		public ItemsContext lastItems;
		public NameContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int getRuleIndex() { return 6; }
		@Override
		public final void enterRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterName();
		}
		@Override
		public final void exitRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitName();
		}
	}

	public final NameContext name()
			{
		NameContext _localctx=new NameContext(_ctx, getState());
		enterRule(_localctx, 12, _localctx.getRuleIndex());
		_localctx.parts = new String[2];
		try {
			int _la;
			setState(145);
			_errHandler.sync(this);
			switch ( _interp.adaptivePredict(this._input,17,_ctx) ) {
			case 1:
				{
				enterOuterAlt(_localctx, 1);
				setState(128);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==UWORD || _la==LWORD) {
					{
					setState(127);
					((NameContext)_localctx).items = items();
					}
				}
				 _localctx.parts[1] = (((NameContext)_localctx).items!=null?_input.getText(((NameContext)_localctx).items.start, ((NameContext)_localctx).items.stop):null); 
				}
				break;
			case 2:
				{
				enterOuterAlt(_localctx, 2);
				setState(132);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==UWORD || _la==LWORD) {
					{
					setState(131);
					((NameContext)_localctx).firstItems = items();
					}
				}

				setState(135);
				_errHandler.sync(this);
				if (_input.LA(1)==SPACE) {
					{
					setState(134);
					match(SPACE);
					}
				}

				setState(137);
				match(COMMA);
				setState(139);
				_errHandler.sync(this);
				if (_interp.adaptivePredict(this._input,15,_ctx)==1) {
					{
					setState(138);
					match(SPACE);
					}
				}

				setState(142);
				_errHandler.sync(this);
				_la = _input.LA(1);
				if (_la==UWORD || _la==LWORD) {
					{
					setState(141);
					((NameContext)_localctx).lastItems = items();
					}
				}
				 _localctx.parts[0] = (((NameContext)_localctx).firstItems!=null?_input.getText(((NameContext)_localctx).firstItems.start, ((NameContext)_localctx).firstItems.stop):null);
				          _localctx.parts[1] = (((NameContext)_localctx).lastItems!=null?_input.getText(((NameContext)_localctx).lastItems.start, ((NameContext)_localctx).lastItems.stop):null);
				        
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.exception=re; _errHandler.reportError(this,re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class ItemsContext extends ParserRuleContext {
		public ItemsContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int getRuleIndex() { return 4; }
		@Override
		public final void enterRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterItems();
		}
		@Override
		public final void exitRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitItems();
		}
	}

	public final ItemsContext items()
			{
		ItemsContext _localctx=new ItemsContext(_ctx, getState());
		enterRule(_localctx, 8, _localctx.getRuleIndex());
		try {
			int _alt;
			enterOuterAlt(_localctx, 1);
			setState(102);
			term();
			setState(107);
			_errHandler.sync(this);
			_alt = _interp.adaptivePredict(this._input,9,_ctx);
			while ( _alt!=2 && _alt!=0 ) {
				if ( _alt==1 ) {
					{
					{
					setState(103);
					match(SPACE);
					setState(104);
					term();
					}
					} 
				}
				setState(109);
				_errHandler.sync(this);
				_alt = _interp.adaptivePredict(this._input,9,_ctx);
			}
		}
		catch (RecognitionException re) {
			_localctx.exception=re; _errHandler.reportError(this,re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class TermContext extends ParserRuleContext {
		public TermContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int getRuleIndex() { return 3; }
		@Override
		public final void enterRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterTerm();
		}
		@Override
		public final void exitRule(ParseTreeListener listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitTerm();
		}
	}

	public final TermContext term()
			{
		TermContext _localctx=new TermContext(_ctx, getState());
		enterRule(_localctx, 6, _localctx.getRuleIndex());
		try {
			int _la;
			enterOuterAlt(_localctx, 1);
			setState(100);
			_la = _input.LA(1);
			if (_la!=UWORD && _la!=LWORD) {
				_errHandler.recoverInline(this);
			}
			else {
				if (_input.LA(1) == -1) {this.matchedEOF = true;} 
				_errHandler.reportMatch(this);
				consume();
			}
		}
		catch (RecognitionException re) {
			_localctx.exception=re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	@Override
	public final boolean sempred(RuleContext _localctx, int ruleIndex, int predIndex) {
		switch (ruleIndex) {
		case 5:
			return expr_sempred((ExprContext)_localctx, predIndex);
		}
		return true;
	}
	private boolean expr_sempred(ExprContext _localctx, int predIndex) {
		switch (predIndex) {
		case 0:
			return precpred(_ctx, 2);
		case 1:
			return precpred(_ctx, 1);
		}
		return true;
	}

	private static final String _serializedATN =
		"\u0004\u0001\u0005\u009b\u0002\u0000\u0007\u0000\u0002\u0001\u0007\u0001"+
		"\u0002\u0002\u0007\u0002\u0002\u0003\u0007\u0003\u0002\u0004\u0007\u0004"+
		"\u0002\u0005\u0007\u0005\u0002\u0006\u0007\u0006\u0002\u0007\u0007\u0007"+
		"\u0001\u0000\u0001\u0000\u0001\u0000\u0001\u0000\u0001\u0000\u0001\u0000"+
		"\u0001\u0000\u0001\u0000\u0005\u0000\u0019\b\u0000\n\u0000\f\u0000\u001c"+
		"\t\u0000\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0003\u0001$\b\u0001\u0001\u0001\u0001\u0001\u0003\u0001(\b\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0003\u00011\b\u0001\u0001\u0001\u0001\u0001\u0003\u0001"+
		"5\b\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0003\u0001<\b\u0001\u0001\u0001\u0001\u0001\u0003\u0001@\b\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0003\u0001Y\b"+
		"\u0001\u0001\u0002\u0001\u0002\u0001\u0002\u0001\u0002\u0001\u0002\u0005"+
		"\u0002`\b\u0002\n\u0002\f\u0002c\t\u0002\u0001\u0003\u0001\u0003\u0001"+
		"\u0004\u0001\u0004\u0001\u0004\u0005\u0004j\b\u0004\n\u0004\f\u0004m\t"+
		"\u0004\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001"+
		"\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001"+
		"\u0005\u0005\u0005{\b\u0005\n\u0005\f\u0005~\t\u0005\u0001\u0006\u0003"+
		"\u0006\u0081\b\u0006\u0001\u0006\u0001\u0006\u0003\u0006\u0085\b\u0006"+
		"\u0001\u0006\u0003\u0006\u0088\b\u0006\u0001\u0006\u0001\u0006\u0003\u0006"+
		"\u008c\b\u0006\u0001\u0006\u0003\u0006\u008f\b\u0006\u0001\u0006\u0003"+
		"\u0006\u0092\b\u0006\u0001\u0007\u0001\u0007\u0001\u0007\u0001\u0007\u0001"+
		"\u0007\u0003\u0007\u0099\b\u0007\u0001\u0007\u0000\u0001\n\b\u0000\u0002"+
		"\u0004\u0006\b\n\f\u000e\u0000\u0001\u0001\u0000\u0004\u0005\u00aa\u0000"+
		"\u0010\u0001\u0000\u0000\u0000\u0002X\u0001\u0000\u0000\u0000\u0004Z\u0001"+
		"\u0000\u0000\u0000\u0006d\u0001\u0000\u0000\u0000\bf\u0001\u0000\u0000"+
		"\u0000\nn\u0001\u0000\u0000\u0000\f\u0091\u0001\u0000\u0000\u0000\u000e"+
		"\u0098\u0001\u0000\u0000\u0000\u0010\u0011\u0003\u0002\u0001\u0000\u0011"+
		"\u001a\u0006\u0000\uffff\uffff\u0000\u0012\u0013\u0005\u0002\u0000\u0000"+
		"\u0013\u0014\u0005\u0001\u0000\u0000\u0014\u0015\u0005\u0002\u0000\u0000"+
		"\u0015\u0016\u0003\u0002\u0001\u0000\u0016\u0017\u0006\u0000\uffff\uffff"+
		"\u0000\u0017\u0019\u0001\u0000\u0000\u0000\u0018\u0012\u0001\u0000\u0000"+
		"\u0000\u0019\u001c\u0001\u0000\u0000\u0000\u001a\u0018\u0001\u0000\u0000"+
		"\u0000\u001a\u001b\u0001\u0000\u0000\u0000\u001b\u0001\u0001\u0000\u0000"+
		"\u0000\u001c\u001a\u0001\u0000\u0000\u0000\u001d\u001e\u0003\u0004\u0002"+
		"\u0000\u001e\u001f\u0005\u0002\u0000\u0000\u001f \u0003\n\u0005\u0000"+
		" !\u0005\u0002\u0000\u0000!#\u0003\u000e\u0007\u0000\"$\u0005\u0002\u0000"+
		"\u0000#\"\u0001\u0000\u0000\u0000#$\u0001\u0000\u0000\u0000$%\u0001\u0000"+
		"\u0000\u0000%\'\u0005\u0003\u0000\u0000&(\u0005\u0002\u0000\u0000\'&\u0001"+
		"\u0000\u0000\u0000\'(\u0001\u0000\u0000\u0000()\u0001\u0000\u0000\u0000"+
		")*\u0003\f\u0006\u0000*+\u0006\u0001\uffff\uffff\u0000+Y\u0001\u0000\u0000"+
		"\u0000,-\u0003\n\u0005\u0000-.\u0005\u0002\u0000\u0000.0\u0003\u000e\u0007"+
		"\u0000/1\u0005\u0002\u0000\u00000/\u0001\u0000\u0000\u000001\u0001\u0000"+
		"\u0000\u000012\u0001\u0000\u0000\u000024\u0005\u0003\u0000\u000035\u0005"+
		"\u0002\u0000\u000043\u0001\u0000\u0000\u000045\u0001\u0000\u0000\u0000"+
		"56\u0001\u0000\u0000\u000067\u0003\f\u0006\u000078\u0006\u0001\uffff\uffff"+
		"\u00008Y\u0001\u0000\u0000\u00009;\u0003\u000e\u0007\u0000:<\u0005\u0002"+
		"\u0000\u0000;:\u0001\u0000\u0000\u0000;<\u0001\u0000\u0000\u0000<=\u0001"+
		"\u0000\u0000\u0000=?\u0005\u0003\u0000\u0000>@\u0005\u0002\u0000\u0000"+
		"?>\u0001\u0000\u0000\u0000?@\u0001\u0000\u0000\u0000@A\u0001\u0000\u0000"+
		"\u0000AB\u0003\f\u0006\u0000BC\u0006\u0001\uffff\uffff\u0000CY\u0001\u0000"+
		"\u0000\u0000DE\u0003\n\u0005\u0000EF\u0005\u0002\u0000\u0000FG\u0003\u000e"+
		"\u0007\u0000GH\u0006\u0001\uffff\uffff\u0000HY\u0001\u0000\u0000\u0000"+
		"IJ\u0003\u0004\u0002\u0000JK\u0005\u0002\u0000\u0000KL\u0003\n\u0005\u0000"+
		"LM\u0005\u0002\u0000\u0000MN\u0003\u000e\u0007\u0000NO\u0006\u0001\uffff"+
		"\uffff\u0000OY\u0001\u0000\u0000\u0000PQ\u0003\u0004\u0002\u0000QR\u0005"+
		"\u0002\u0000\u0000RS\u0003\u0006\u0003\u0000ST\u0006\u0001\uffff\uffff"+
		"\u0000TY\u0001\u0000\u0000\u0000UV\u0003\u0006\u0003\u0000VW\u0006\u0001"+
		"\uffff\uffff\u0000WY\u0001\u0000\u0000\u0000X\u001d\u0001\u0000\u0000"+
		"\u0000X,\u0001\u0000\u0000\u0000X9\u0001\u0000\u0000\u0000XD\u0001\u0000"+
		"\u0000\u0000XI\u0001\u0000\u0000\u0000XP\u0001\u0000\u0000\u0000XU\u0001"+
		"\u0000\u0000\u0000Y\u0003\u0001\u0000\u0000\u0000Z[\u0005\u0004\u0000"+
		"\u0000[a\u0006\u0002\uffff\uffff\u0000\\]\u0005\u0002\u0000\u0000]^\u0005"+
		"\u0004\u0000\u0000^`\u0006\u0002\uffff\uffff\u0000_\\\u0001\u0000\u0000"+
		"\u0000`c\u0001\u0000\u0000\u0000a_\u0001\u0000\u0000\u0000ab\u0001\u0000"+
		"\u0000\u0000b\u0005\u0001\u0000\u0000\u0000ca\u0001\u0000\u0000\u0000"+
		"de\u0007\u0000\u0000\u0000e\u0007\u0001\u0000\u0000\u0000fk\u0003\u0006"+
		"\u0003\u0000gh\u0005\u0002\u0000\u0000hj\u0003\u0006\u0003\u0000ig\u0001"+
		"\u0000\u0000\u0000jm\u0001\u0000\u0000\u0000ki\u0001\u0000\u0000\u0000"+
		"kl\u0001\u0000\u0000\u0000l\t\u0001\u0000\u0000\u0000mk\u0001\u0000\u0000"+
		"\u0000no\u0006\u0005\uffff\uffff\u0000op\u0005\u0005\u0000\u0000p|\u0001"+
		"\u0000\u0000\u0000qr\n\u0002\u0000\u0000rs\u0005\u0002\u0000\u0000s{\u0005"+
		"\u0005\u0000\u0000tu\n\u0001\u0000\u0000uv\u0005\u0002\u0000\u0000vw\u0003"+
		"\u0004\u0002\u0000wx\u0005\u0002\u0000\u0000xy\u0005\u0005\u0000\u0000"+
		"y{\u0001\u0000\u0000\u0000zq\u0001\u0000\u0000\u0000zt\u0001\u0000\u0000"+
		"\u0000{~\u0001\u0000\u0000\u0000|z\u0001\u0000\u0000\u0000|}\u0001\u0000"+
		"\u0000\u0000}\u000b\u0001\u0000\u0000\u0000~|\u0001\u0000\u0000\u0000"+
		"\u007f\u0081\u0003\b\u0004\u0000\u0080\u007f\u0001\u0000\u0000\u0000\u0080"+
		"\u0081\u0001\u0000\u0000\u0000\u0081\u0082\u0001\u0000\u0000\u0000\u0082"+
		"\u0092\u0006\u0006\uffff\uffff\u0000\u0083\u0085\u0003\b\u0004\u0000\u0084"+
		"\u0083\u0001\u0000\u0000\u0000\u0084\u0085\u0001\u0000\u0000\u0000\u0085"+
		"\u0087\u0001\u0000\u0000\u0000\u0086\u0088\u0005\u0002\u0000\u0000\u0087"+
		"\u0086\u0001\u0000\u0000\u0000\u0087\u0088\u0001\u0000\u0000\u0000\u0088"+
		"\u0089\u0001\u0000\u0000\u0000\u0089\u008b\u0005\u0003\u0000\u0000\u008a"+
		"\u008c\u0005\u0002\u0000\u0000\u008b\u008a\u0001\u0000\u0000\u0000\u008b"+
		"\u008c\u0001\u0000\u0000\u0000\u008c\u008e\u0001\u0000\u0000\u0000\u008d"+
		"\u008f\u0003\b\u0004\u0000\u008e\u008d\u0001\u0000\u0000\u0000\u008e\u008f"+
		"\u0001\u0000\u0000\u0000\u008f\u0090\u0001\u0000\u0000\u0000\u0090\u0092"+
		"\u0006\u0006\uffff\uffff\u0000\u0091\u0080\u0001\u0000\u0000\u0000\u0091"+
		"\u0084\u0001\u0000\u0000\u0000\u0092\r\u0001\u0000\u0000\u0000\u0093\u0094"+
		"\u0005\u0005\u0000\u0000\u0094\u0099\u0006\u0007\uffff\uffff\u0000\u0095"+
		"\u0096\u0003\u0004\u0002\u0000\u0096\u0097\u0006\u0007\uffff\uffff\u0000"+
		"\u0097\u0099\u0001\u0000\u0000\u0000\u0098\u0093\u0001\u0000\u0000\u0000"+
		"\u0098\u0095\u0001\u0000\u0000\u0000\u0099\u000f\u0001\u0000\u0000\u0000"+
		"\u0013\u001a#\'04;?Xakz|\u0080\u0084\u0087\u008b\u008e\u0091\u0098";
	public static final ATN _ATN =
		new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	public static final DFA[] _decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
	static {
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}
}
