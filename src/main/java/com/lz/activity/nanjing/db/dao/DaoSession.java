/*
 * Holds one DAO per entity for a single unit of work over the database the master passes in. The
 * constructor copies each shared DaoConfig and gives the copy an identity scope of the requested
 * type. It then builds the DAO on that copy with this session and registers the DAO under its
 * entity class. Because copies are used, the identity scope set here belongs to this session
 * rather than to the master's map entry. The getters hand out the DAOs directly, and the base
 * session's generic calls reach them through the registrations.
 */
package com.lz.activity.nanjing.db.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import com.lz.activity.nanjing.db.bean.AnswerBean;
import com.lz.activity.nanjing.db.bean.AnswerCategory;
import com.lz.activity.nanjing.db.bean.AnswerQuestion;
import com.lz.activity.nanjing.db.bean.CommunityNotice;
import com.lz.activity.nanjing.db.bean.CommunityServiceCms;
import com.lz.activity.nanjing.db.bean.CommunityareaTree;
import com.lz.activity.nanjing.db.bean.HotConsensus;
import com.lz.activity.nanjing.db.bean.QingChannelNews;
import com.lz.activity.nanjing.db.bean.QingHaiBeautyImages;
import com.lz.activity.nanjing.db.bean.QingHaiFavourite;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One per-session config copy per entity; each must get its identity scope before the DAO
     * built on it is created.
     */
    private final DaoConfig answerBeanDaoConfig;
    private final DaoConfig answerCategoryDaoConfig;
    private final DaoConfig answerQuestionDaoConfig;
    private final DaoConfig communityNoticeDaoConfig;
    private final DaoConfig communityServiceCmsDaoConfig;
    private final DaoConfig communityareaTreeDaoConfig;
    private final DaoConfig hotConsensusDaoConfig;
    private final DaoConfig qingChannelNewsDaoConfig;
    private final DaoConfig qingHaiBeautyImagesDaoConfig;
    private final DaoConfig qingHaiFavouriteDaoConfig;

    /**
     * Created once in the constructor and kept for the life of the session.
     */
    private final AnswerBeanDao answerBeanDao;
    private final AnswerCategoryDao answerCategoryDao;
    private final AnswerQuestionDao answerQuestionDao;
    private final CommunityNoticeDao communityNoticeDao;
    private final CommunityServiceCmsDao communityServiceCmsDao;
    private final CommunityareaTreeDao communityareaTreeDao;
    private final HotConsensusDao hotConsensusDao;
    private final QingChannelNewsDao qingChannelNewsDao;
    private final QingHaiBeautyImagesDao qingHaiBeautyImagesDao;
    private final QingHaiFavouriteDao qingHaiFavouriteDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Map.get returns null for a DAO class the master never registered, and the clone call
        // would then throw NullPointerException. Cloning keeps the master's entry unchanged when
        // initIdentityScope runs on the copy.
        answerBeanDaoConfig = daoConfigMap.get(AnswerBeanDao.class).clone();
        // The type decides how this DAO caches loaded entities, e.g. IdentityScopeType.Session
        // when the no-argument newSession is used.
        answerBeanDaoConfig.initIdentityScope(type);

        answerCategoryDaoConfig = daoConfigMap.get(AnswerCategoryDao.class).clone();
        answerCategoryDaoConfig.initIdentityScope(type);

        answerQuestionDaoConfig = daoConfigMap.get(AnswerQuestionDao.class).clone();
        answerQuestionDaoConfig.initIdentityScope(type);

        communityNoticeDaoConfig = daoConfigMap.get(CommunityNoticeDao.class).clone();
        communityNoticeDaoConfig.initIdentityScope(type);

        communityServiceCmsDaoConfig = daoConfigMap.get(CommunityServiceCmsDao.class).clone();
        communityServiceCmsDaoConfig.initIdentityScope(type);

        communityareaTreeDaoConfig = daoConfigMap.get(CommunityareaTreeDao.class).clone();
        communityareaTreeDaoConfig.initIdentityScope(type);

        hotConsensusDaoConfig = daoConfigMap.get(HotConsensusDao.class).clone();
        hotConsensusDaoConfig.initIdentityScope(type);

        qingChannelNewsDaoConfig = daoConfigMap.get(QingChannelNewsDao.class).clone();
        qingChannelNewsDaoConfig.initIdentityScope(type);

        qingHaiBeautyImagesDaoConfig = daoConfigMap.get(QingHaiBeautyImagesDao.class).clone();
        qingHaiBeautyImagesDaoConfig.initIdentityScope(type);

        qingHaiFavouriteDaoConfig = daoConfigMap.get(QingHaiFavouriteDao.class).clone();
        qingHaiFavouriteDaoConfig.initIdentityScope(type);

        // All configs are finished before any DAO is built, because each DAO takes its identity
        // scope from the config it receives. Passing this lets the DAO reach its session.
        answerBeanDao = new AnswerBeanDao(answerBeanDaoConfig, this);
        answerCategoryDao = new AnswerCategoryDao(answerCategoryDaoConfig, this);
        answerQuestionDao = new AnswerQuestionDao(answerQuestionDaoConfig, this);
        communityNoticeDao = new CommunityNoticeDao(communityNoticeDaoConfig, this);
        communityServiceCmsDao = new CommunityServiceCmsDao(communityServiceCmsDaoConfig, this);
        communityareaTreeDao = new CommunityareaTreeDao(communityareaTreeDaoConfig, this);
        hotConsensusDao = new HotConsensusDao(hotConsensusDaoConfig, this);
        qingChannelNewsDao = new QingChannelNewsDao(qingChannelNewsDaoConfig, this);
        qingHaiBeautyImagesDao = new QingHaiBeautyImagesDao(qingHaiBeautyImagesDaoConfig, this);
        qingHaiFavouriteDao = new QingHaiFavouriteDao(qingHaiFavouriteDaoConfig, this);

        // Keying by entity class lets the base session's generic insert, load and delete calls
        // route an object such as a HotConsensus to hotConsensusDao.
        registerDao(AnswerBean.class, answerBeanDao);
        registerDao(AnswerCategory.class, answerCategoryDao);
        registerDao(AnswerQuestion.class, answerQuestionDao);
        registerDao(CommunityNotice.class, communityNoticeDao);
        registerDao(CommunityServiceCms.class, communityServiceCmsDao);
        registerDao(CommunityareaTree.class, communityareaTreeDao);
        registerDao(HotConsensus.class, hotConsensusDao);
        registerDao(QingChannelNews.class, qingChannelNewsDao);
        registerDao(QingHaiBeautyImages.class, qingHaiBeautyImagesDao);
        registerDao(QingHaiFavourite.class, qingHaiFavouriteDao);
    }
    
    /**
     * Returns the same instance on every call for the life of this session.
     */
    public AnswerBeanDao getAnswerBeanDao() {
        return answerBeanDao;
    }

    public AnswerCategoryDao getAnswerCategoryDao() {
        return answerCategoryDao;
    }

    public AnswerQuestionDao getAnswerQuestionDao() {
        return answerQuestionDao;
    }

    public CommunityNoticeDao getCommunityNoticeDao() {
        return communityNoticeDao;
    }

    public CommunityServiceCmsDao getCommunityServiceCmsDao() {
        return communityServiceCmsDao;
    }

    public CommunityareaTreeDao getCommunityareaTreeDao() {
        return communityareaTreeDao;
    }

    public HotConsensusDao getHotConsensusDao() {
        return hotConsensusDao;
    }

    public QingChannelNewsDao getQingChannelNewsDao() {
        return qingChannelNewsDao;
    }

    public QingHaiBeautyImagesDao getQingHaiBeautyImagesDao() {
        return qingHaiBeautyImagesDao;
    }

    public QingHaiFavouriteDao getQingHaiFavouriteDao() {
        return qingHaiFavouriteDao;
    }

}
